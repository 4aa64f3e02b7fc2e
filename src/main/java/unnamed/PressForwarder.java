package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Routes only mouse presses to the owner's onMouseDown.
 */
final class PressForwarder extends MouseAdapter
{
  @Override
  public final void mousePressed(MouseEvent e)
  {
    window.onMouseDown(e);
  }

  PressForwarder(MainWindow owner)
  {
    this.window = owner;
  }

  private MainWindow window;
}
