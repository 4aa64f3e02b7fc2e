package unnamed;

import javax.swing.JOptionPane;

/**
 * Checks the form, then sends the sign-up to the server with the form waiting behind the progress
 * bar until the server answers.
 */
final class SignUpTask implements Runnable {
    @Override
    public final void run() {
      String email = panel.emailField.getText();
      String username = panel.usernameField.getText();
      String password = new String(panel.passwordField.getPassword());
      String verify = new String(panel.verifyPasswordField.getPassword());

      // On a message nothing is sent and the form stays as typed.
      if (email.isEmpty() || username.isEmpty() || password.isEmpty() || verify.isEmpty()) {
        JOptionPane.showMessageDialog(panel, "Email, username and both passwords are obligatory.");
      } else if (!password.equals(verify)) {
        JOptionPane.showMessageDialog(panel, "The two passwords differ.");
      } else {
        showWaiting(panel, true);
        Client.dispatch("signup\t" + email + "\t" + username + "\t" + password + "\t" + panel.fullNameField.getText()
            + "\t" + panel.cityField.getText() + "\t" + panel.countryField.getText());
      }
    }

    /**
     * Hides the form behind the progress bar and disables the buttons while the server answers, or
     * brings the form back as typed.
     */
    static void showWaiting(SignUpPanel panel, boolean waiting) {
      panel.formPanel.setVisible(!waiting);
      panel.progressBar.setIndeterminate(waiting);
      panel.progressBar.setVisible(waiting);
      panel.signUpButton.setEnabled(!waiting);
      panel.clearButton.setEnabled(!waiting);
      panel.cancelButton.setEnabled(!waiting);
    }

    SignUpTask(SignUpPanel panel) {
      this.panel = panel;
    }

    private SignUpPanel panel;
  }
