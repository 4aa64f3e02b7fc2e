/*
 * Forwards every action event unchanged to the owning MainWindow's onAction, so one window method
 * handles many sources.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionForwarder implements ActionListener
{
  @Override
  public final void actionPerformed(ActionEvent e)
  {
    window.onAction(e);
  }

  ActionForwarder(MainWindow owner)
  {
    this.window = owner;
  }

  private MainWindow window;
}
