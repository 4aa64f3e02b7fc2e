/*
 * Calls the sign-up panel's close() when its button fires, which clears every field and then hides
 * the frame.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelListener implements ActionListener {
    @Override
    public final void actionPerformed(ActionEvent e) {
      panel.close();
    }

    CancelListener(SignUpPanel panel) {
      this.panel = panel;
    }

    private SignUpPanel panel;
  }
