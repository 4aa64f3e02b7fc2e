package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Routes only mouse clicks to the owner's onSecondary.
 */
final class SecondClickForwarder extends MouseAdapter
{
  @Override
  public final void mouseClicked(MouseEvent e)
  {
    window.onSecondary(e);
  }

  SecondClickForwarder(MainWindow window)
  {
    this.window = window;
  }

  private MainWindow window;
}
