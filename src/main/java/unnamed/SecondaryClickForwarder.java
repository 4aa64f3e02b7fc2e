package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Routes only mouse clicks to the owner's onSecondary, which acts on secondary-button clicks.
 */
final class SecondaryClickForwarder extends MouseAdapter
{
  @Override
  public final void mouseClicked(MouseEvent e)
  {
    window.onSecondary(e);
  }

  SecondaryClickForwarder(MainWindow window)
  {
    this.window = window;
  }

  private MainWindow window;
}
