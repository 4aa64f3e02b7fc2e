/*
 * A fixed 600×400 sign-up form built on FramedPanel with absolute positions: email, username, two
 * password fields, full name, city and country, plus Clear, Sign up and Cancel buttons. A progress
 * bar shares the form's space; resetForm shows the form, hides the bar, enables the buttons and
 * empties the fields. The buttons reach back into the panel through small listener classes, with
 * sign-up running on its own thread. showWindow resets the form before every display, and close
 * clears the fields before the inherited hide-and-dispose.
 */
package unnamed;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * A sign-up form that allows the user to create an account
 */
public final class SignUpPanel extends FramedPanel
{
  /**
   * The constructor creates every component, places each one by pixel bounds and ends with
   * resetForm, so a new panel starts in the same state as a reshown one.
   */
  public SignUpPanel()
  {
    cancelButton = new javax.swing.JButton();
    clearButton = new javax.swing.JButton();
    signUpButton = new javax.swing.JButton();
    titleLabel = new javax.swing.JLabel();
    formPanel = new javax.swing.JPanel();
    emailLabel = new javax.swing.JLabel();
    emailField = new javax.swing.JTextField();
    usernameField = new javax.swing.JTextField();
    usernameLabel = new javax.swing.JLabel();
    passwordLabel = new javax.swing.JLabel();
    verifyLabel = new javax.swing.JLabel();
    passwordField = new javax.swing.JPasswordField();
    verifyPasswordField = new javax.swing.JPasswordField();
    fullNameLabel = new javax.swing.JLabel();
    fullNameField = new javax.swing.JTextField();
    cityField = new javax.swing.JTextField();
    cityLabel = new javax.swing.JLabel();
    countryField = new javax.swing.JTextField();
    countryLabel = new javax.swing.JLabel();
    headerStar = new javax.swing.JLabel();
    emailStar = new javax.swing.JLabel();
    usernameStar = new javax.swing.JLabel();
    passwordStar = new javax.swing.JLabel();
    verifyStar = new javax.swing.JLabel();
    obligatoryLabel = new javax.swing.JLabel();
    progressBar = new javax.swing.JProgressBar();

    // Minimum, maximum and preferred are all 600×400, so the pack call in showWindow yields
    // exactly that content size.
    setMaximumSize(new java.awt.Dimension(600, 400));
    setMinimumSize(new java.awt.Dimension(600, 400));
    setPreferredSize(new java.awt.Dimension(600, 400));
    setLayout(null);

    cancelButton.setText("Cancel");
    cancelButton.addActionListener(new CancelListener(this));
    add(cancelButton);
    // At y=360 the buttons run left to right as Clear (x=120), Sign up (x=270) and Cancel (x=410),
    // each 100 pixels wide.
    cancelButton.setBounds(410, 360, 100, 29);

    clearButton.setText("Clear");
    clearButton.addActionListener(new ClearListener(this));
    add(clearButton);
    clearButton.setBounds(120, 360, 100, 29);

    signUpButton.setText("Sign up");
    // SignUpListener starts a new thread per click, so sign-up work does not block the event
    // thread while the progress bar is meant to update.
    signUpButton.addActionListener(new SignUpListener(this));
    add(signUpButton);
    signUpButton.setBounds(270, 360, 100, 29);

    titleLabel.setFont(new java.awt.Font("DejaVu Sans", java.awt.Font.BOLD, 18));
    titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
    titleLabel.setText("Create a new Corvale Account");
    add(titleLabel);
    titleLabel.setBounds(5, 10, 590, 30);

    // A transparent form panel lets the inherited gradient background show through behind the
    // labels and fields.
    formPanel.setOpaque(false);
    formPanel.setLayout(null);

    emailLabel.setText("Email Address");
    formPanel.add(emailLabel);
    emailLabel.setBounds(30, 20, 120, 30);

    emailField.setPreferredSize(new java.awt.Dimension(200, 27));
    formPanel.add(emailField);
    emailField.setBounds(150, 20, 380, 30);

    usernameField.setPreferredSize(new java.awt.Dimension(200, 27));
    formPanel.add(usernameField);
    usernameField.setBounds(150, 60, 380, 30);

    usernameLabel.setText("Username");
    formPanel.add(usernameLabel);
    usernameLabel.setBounds(30, 60, 120, 30);

    passwordLabel.setText("Password");
    formPanel.add(passwordLabel);
    passwordLabel.setBounds(30, 100, 120, 30);

    verifyLabel.setText("Verify Password");
    formPanel.add(verifyLabel);
    verifyLabel.setBounds(30, 140, 120, 30);

    formPanel.add(passwordField);
    passwordField.setBounds(150, 100, 380, 30);

    formPanel.add(verifyPasswordField);
    verifyPasswordField.setBounds(150, 140, 380, 30);

    fullNameLabel.setText("Full name");
    formPanel.add(fullNameLabel);
    fullNameLabel.setBounds(30, 180, 120, 30);

    fullNameField.setPreferredSize(new java.awt.Dimension(200, 27));
    formPanel.add(fullNameField);
    fullNameField.setBounds(150, 180, 380, 30);

    cityField.setPreferredSize(new java.awt.Dimension(200, 27));
    formPanel.add(cityField);
    cityField.setBounds(150, 220, 380, 30);

    cityLabel.setText("City");
    formPanel.add(cityLabel);
    cityLabel.setBounds(30, 220, 120, 30);

    countryField.setPreferredSize(new java.awt.Dimension(200, 27));
    formPanel.add(countryField);
    countryField.setBounds(150, 260, 380, 30);

    countryLabel.setText("Country");
    formPanel.add(countryLabel);
    countryLabel.setBounds(30, 260, 120, 30);

    // The required-field stars sit at x=530, right where the fields end (150 + 380).
    headerStar.setForeground(new java.awt.Color(211, 36, 40));
    headerStar.setText("*");
    formPanel.add(headerStar);
    headerStar.setBounds(390, 0, 20, 17);

    emailStar.setForeground(new java.awt.Color(211, 36, 40));
    emailStar.setText("*");
    formPanel.add(emailStar);
    emailStar.setBounds(530, 20, 20, 17);

    usernameStar.setForeground(new java.awt.Color(211, 36, 40));
    usernameStar.setText("*");
    formPanel.add(usernameStar);
    usernameStar.setBounds(530, 60, 20, 17);

    passwordStar.setForeground(new java.awt.Color(211, 36, 40));
    passwordStar.setText("*");
    formPanel.add(passwordStar);
    passwordStar.setBounds(530, 100, 20, 17);

    verifyStar.setForeground(new java.awt.Color(211, 36, 40));
    verifyStar.setText("*");
    formPanel.add(verifyStar);
    verifyStar.setBounds(530, 140, 20, 17);

    obligatoryLabel.setText("Obligatory fields");
    formPanel.add(obligatoryLabel);
    obligatoryLabel.setBounds(410, 0, 140, 17);

    add(formPanel);
    // Coordinates inside formPanel are offset by (20, 50); for example, emailField's left edge
    // lands at x=170 on the panel.
    formPanel.setBounds(20, 50, 560, 310);
    add(progressBar);
    // The bar at y=160 lies inside the form's 50–360 band, so the two overlap; resetForm shows the
    // form and hides the bar.
    progressBar.setBounds(50, 160, 500, 18);
    
    resetForm();
  }
  
  /**
   * Runs on construction and before every showWindow, so each display starts with the form
   * visible, all three buttons enabled and the fields empty.
   */
  public final void resetForm()
  {
    formPanel.setVisible(true);
    progressBar.setVisible(false);

    signUpButton.setEnabled(true);
    clearButton.setEnabled(true);
    cancelButton.setEnabled(true);

    clearFields();
  }
  
  @Override
  public final void ensureFrame()
  {
    super.ensureFrame();
    // Runs after the base sets the frame title from the title field, so this fixed title replaces
    // it, and the frame cannot be resized.
    frame.setResizable(false);
    frame.setTitle("Create a new Corvale Account");
  }
  
  @Override
  public final void showWindow()
  {
    // The form is reset before super.showWindow; in mode 1 that call also rebuilds the frame
    // through this class's ensureFrame.
    resetForm();
    super.showWindow();
  }

  private JLabel emailLabel, titleLabel, usernameLabel, passwordLabel, countryLabel, verifyLabel, fullNameLabel;
  private JLabel cityLabel, emailStar, usernameStar, passwordStar, verifyStar, headerStar, obligatoryLabel;
  
  javax.swing.JButton cancelButton;
  javax.swing.JButton clearButton;
  javax.swing.JButton signUpButton;
  javax.swing.JPanel formPanel;
  javax.swing.JProgressBar progressBar;
  javax.swing.JPasswordField verifyPasswordField, passwordField;
  javax.swing.JTextField cityField, countryField, emailField, fullNameField, usernameField;
  
  public static SignUpPanel instance;
  
  Entry entry;
  
  /**
   * setText(null) empties each field, including both password fields.
   */
  final void clearFields()
  {
    fullNameField.setText(null);
    emailField.setText(null);
    cityField.setText(null);
    countryField.setText(null);
    usernameField.setText(null);
    passwordField.setText(null);
    verifyPasswordField.setText(null);
  }
  
  /**
   * Closes the frame
   */
  @Override
  public final void close()
  {
    // The fields are cleared first, so the hidden frame holds no typed text while its disposal
    // waits on the event queue; this runs even when the panel is already closed.
    clearFields();
    super.close();
  }

  
}
