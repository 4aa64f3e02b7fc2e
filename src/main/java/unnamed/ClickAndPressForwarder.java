/*
 * Sends clicks to the owner's onPanelClick and presses to onPanelPress; one click delivers the
 * press first, then the click after release.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ClickAndPressForwarder extends MouseAdapter
{
  @Override
  public final void mouseClicked(MouseEvent e)
  {
    window.onPanelClick(e);
  }

  @Override
  public final void mousePressed(MouseEvent e)
  {
    window.onPanelPress(e);
  }

  ClickAndPressForwarder(MainWindow owner)
  {
    this.window = owner;
  }
  
  private MainWindow window;
}
