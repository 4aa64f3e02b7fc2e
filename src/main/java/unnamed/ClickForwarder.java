/*
 * Passes each mouse click to the owning window's onMouseClick; presses, releases and motion fall
 * to MouseAdapter's empty defaults.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ClickForwarder extends MouseAdapter
{
  @Override
  public final void mouseClicked(MouseEvent e)
  {
    window.onMouseClick(e);
  }

  ClickForwarder(MainWindow owner)
  {
    this.window = owner;
  }

  private MainWindow window;
}
