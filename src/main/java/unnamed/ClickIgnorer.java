/*
 * A mouse listener whose click handler does nothing, so clicks on the components it is registered
 * on have no effect.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ClickIgnorer extends MouseAdapter
{
  @Override
  public final void mouseClicked(MouseEvent e)
  {
  }

  ClickIgnorer(MainWindow owner)
  {
    this.window = owner;
  }
  
  private MainWindow window;
}
