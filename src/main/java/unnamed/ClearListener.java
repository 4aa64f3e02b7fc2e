/*
 * Empties every sign-up text and password field through clearFields when its button fires, leaving
 * the frame open.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearListener implements ActionListener {
    @Override
    public final void actionPerformed(ActionEvent e) {
      panel.clearFields();
    }

    ClearListener(SignUpPanel panel) {
      this.panel = panel;
    }

    private SignUpPanel panel;
  }
