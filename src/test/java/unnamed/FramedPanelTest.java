/*
 * Builds fresh panels and drives them through frame, internal and full-screen display and through
 * closing. Each close is expected to hide the window at once and to dispose it and null the
 * panel's field only after the event queue has run. Robot.waitForIdle after each close lets that
 * queued disposal finish before the checks. fill is shared with ClientTest, whose expected sign-up
 * line uses these values.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;

import org.junit.Test;

/**
 * Shows FramedPanel and SignUpPanel in real windows and closes them as a user would.
 */
public class FramedPanelTest
{
  @Test
  public void closeHidesTheWindowAndDisposesItOnTheEventQueue() throws Exception
  {
    FramedPanel panel = new FramedPanel();
    panel.showWindow();
    // The frame is kept here because close nulls panel.frame.
    JFrame frame = panel.frame;
    assertTrue(panel.isDisplayed());
    assertSame(panel, frame.getContentPane());

    panel.close();
    assertFalse(frame.isVisible());
    // Until the queue drains, the frame is hidden but not yet disposed.
    new Robot().waitForIdle();
    assertNull(panel.frame);
    assertFalse(frame.isDisplayable());

    // A show in the same event as the close keeps its new frame.
    panel.showWindow();
    // invokeAndWait runs both steps inside one event, so the disposal queued by close runs only
    // after showWindow has built the new frame.
    EventQueue.invokeAndWait(new CloseAndShow(panel));
    new Robot().waitForIdle();
    assertTrue(panel.isDisplayed());
    panel.close();
  }

  @Test
  public void theTitleBarsCloseClosesThePanel() throws Exception
  {
    FramedPanel panel = new FramedPanel();
    panel.showWindow();
    JFrame frame = panel.frame;

    // Posted as the title bar's close button would post it. The panel is expected to take the same
    // close path, flagging closed and disposing the frame.
    Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
    new Robot().waitForIdle();
    assertTrue(panel.closed);
    assertNull(panel.frame);
    assertFalse(frame.isDisplayable());
  }

  @Test
  public void internalModeGoesToTheListenerAndBackFromTheWindow() throws Exception
  {
    DesktopListener desktop = new DesktopListener();
    FramedPanel panel = new FramedPanel();
    // showInternal hands the panel to this listener's onAttached, which places the internal frame.
    panel.listener = desktop;
    panel.showWindow();

    panel.showInternal();
    assertSame(desktop.desktop, panel.internalFrame.getParent());
    assertTrue(panel.isDisplayed());
    assertNull(panel.frame);

    // showPreviousMode switches between the last two modes: internal back to frame, then frame
    // back to internal.
    panel.showPreviousMode();
    assertTrue(panel.isDisplayed());
    assertNull(panel.internalFrame);

    panel.showPreviousMode();
    assertNotNull(panel.internalFrame);
    assertNull(panel.frame);
    assertTrue(panel.isDisplayed());

    panel.close();
    new Robot().waitForIdle();
    assertNull(panel.internalFrame);
  }

  @Test
  public void fullScreenShowsThePanelUntilClosed() throws Exception
  {
    FramedPanel panel = new FramedPanel();
    // Full screen works without a window shown first.
    panel.showFullScreen();
    assertTrue(panel.isFullScreen());
    assertTrue(panel.isDisplayed());

    panel.close();
    new Robot().waitForIdle();
    assertNull(panel.fullScreenFrame);
    assertFalse(panel.isDisplayed());
  }

  @Test
  public void signUpClearEmptiesTheFieldsAndCancelClosesTheForm() throws Exception
  {
    SignUpPanel panel = new SignUpPanel();
    panel.showWindow();
    fill(panel);

    // Clear empties all seven fields yet keeps the form on screen. Cancel below also empties them
    // while closing.
    panel.clearButton.doClick();
    assertEquals("", panel.emailField.getText() + panel.usernameField.getText() + new String(panel.passwordField.getPassword())
        + new String(panel.verifyPasswordField.getPassword()) + panel.fullNameField.getText() + panel.cityField.getText()
        + panel.countryField.getText());
    assertTrue(panel.isDisplayed());

    fill(panel);
    panel.cancelButton.doClick();
    new Robot().waitForIdle();
    assertFalse(panel.isDisplayed());
    assertNull(panel.frame);
    assertEquals("", panel.emailField.getText() + panel.usernameField.getText() + panel.countryField.getText());
  }

  static void fill(SignUpPanel panel)
  {
    panel.emailField.setText("ann@example.org");
    panel.usernameField.setText("ann");
    panel.passwordField.setText("secret");
    panel.verifyPasswordField.setText("secret");
    panel.fullNameField.setText("Ann Lee");
    panel.cityField.setText("Oslo");
    panel.countryField.setText("Norway");
  }

  /**
   * Puts the attached panel's internal frame into a desktop pane, as a caller of showInternal does.
   */
  static final class DesktopListener extends FramedPanel
  {
    @Override
    public void onAttached(FramedPanel attaching)
    {
      // The internal frame must be in the desktop pane before it is made visible, or it has no
      // parent to show in.
      desktop.add(attaching.internalFrame);
      attaching.internalFrame.setVisible(true);
    }

    JDesktopPane desktop = new JDesktopPane();
  }

  /**
   * Closes the panel and shows it again within one event, before the queued disposer runs.
   */
  static final class CloseAndShow implements Runnable
  {
    @Override
    public void run()
    {
      panel.close();
      panel.showWindow();
    }

    CloseAndShow(FramedPanel panel)
    {
      this.panel = panel;
    }

    private final FramedPanel panel;
  }
}
