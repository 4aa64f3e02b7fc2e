package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Each click starts a new thread running SignUpTask, keeping the event thread free.
 */
final class SignUpListener implements ActionListener {
    @Override
    public final void actionPerformed(ActionEvent e) {
      new Thread(new SignUpTask(panel)).start();
    }

    SignUpListener(SignUpPanel panel) {
      this.panel = panel;
    }

    private SignUpPanel panel;
  }
