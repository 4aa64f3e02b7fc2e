/*
 * A JPanel that hosts itself in one of three containers, chosen by an integer mode: its own
 * JFrame, a JInternalFrame, or an undecorated full-screen JFrame. setMode disposes the container
 * of the current mode and remembers the outgoing mode for showPreviousMode. showWindow,
 * showInternal and showFullScreen each call setMode first and then build their container. close()
 * hides whichever containers exist and queues their disposal on the event queue; the closed flag
 * makes repeat calls do nothing until showWindow or showInternal clears it. paintComponent draws a
 * 40-pixel gradient band over a flat background.
 */
package unnamed;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class FramedPanel extends JPanel implements MouseMotionListener, WindowListener, javax.swing.event.InternalFrameListener
{
  // Display modes: 1 = own window, 2 = internal frame, 3 = full screen
  private int mode, previousMode;
  
  /**
   * Copied into each container when it is created; setTitle also pushes later changes to an
   * existing window or internal frame.
   */
  public String title;

  public FramedPanel()
  {
    super();
    
    title = "";

    // With a null layout, subclasses must place children themselves with setBounds, as SignUpPanel
    // does.
    setLayout(null);
    
    decorated = true;

    if (decorated)
    {
      gradientStart = new Color(0x30a0d0);
      gradientEnd = new Color(0xd0e0f0);
    } else {
      gradientStart = null;
      gradientEnd = null;
    }
  }

  public void setTitle(String title)
  {
    this.title = title;

    if (frame != null)
      frame.setTitle(title);

    if (internalFrame != null)
      internalFrame.setTitle(title);
  }

  private boolean decorated;

  private Color gradientStart, gradientEnd;

  /**
   * Releases the container of the current mode and switches to the given one.
   */
  public final void setMode(int mode)
  {
    // Only the container of the current mode is released. For example, going from mode 2 to mode 1
    // disposes internalFrame and leaves frame untouched. The listener is removed first, so the
    // discarded container sends no more events here.
    if (isFullScreen())
    {
      if (fullScreenFrame != null)
      {
        fullScreenFrame.removeWindowListener(this);
        fullScreenFrame.dispose();
        fullScreenFrame = null;
      }
    } else if (this.mode == 2) {
      if (internalFrame != null)
      {
        internalFrame.removeInternalFrameListener(this);
        internalFrame.dispose();
        internalFrame = null;
      }
    } else {
      if (isWindowMode() && frame != null)
      {
        frame.removeWindowListener(this);
        frame.dispose();
        frame = null;
      }
    }

    // Setting the same mode twice makes previousMode equal to it; for example, two showWindow
    // calls leave previousMode at 1.
    previousMode = this.mode;
    this.mode = mode;
  }

  private boolean isWindowMode()
  {
    return mode == 1;
  }

  public final boolean isFullScreen()
  {
    return mode == 3;
  }

  /**
   * Only the container of the current mode counts, and it must exist and be visible; the initial
   * mode 0 gives false.
   */
  public final boolean isDisplayed()
  {
    switch (mode)
    {
      case 1:
        return frame != null && frame.isVisible();

      case 2:
        return internalFrame != null && internalFrame.isVisible();

      case 3:
        return fullScreenFrame != null && fullScreenFrame.isVisible();
    }

    return false;
  }

  private java.awt.image.BufferedImage cachedImage = null;

  private java.awt.TexturePaint texture = null;

  @Override
  public void paintComponent(Graphics g)
  {
    super.paintComponent(g);

    if (decorated)
    {
      // Painting goes to a copy, so the paint set here does not carry over to the Graphics later
      // used for children; the finally block releases the copy.
      Graphics g2 = g.create();
      try
      {
        java.awt.Graphics2D g2d = (java.awt.Graphics2D) g2;
        int width = getWidth();
        int height = getHeight();

        if (decorated)

        {
          // A cyclic gradient fixed at x=width runs from y=0 to y=40, so colour changes only
          // vertically across the top band; the rest is filled with the end colour.
          java.awt.GradientPaint paint = new java.awt.GradientPaint(width, 0, gradientStart, width, 40, gradientEnd, true);
          g2d.setPaint(paint);
          g2d.fillRect(0, 0, width, 40);
          g2d.setColor(gradientEnd);
          g2d.fillRect(0, 40, width, height);
        }
        
      } finally {
        g2.dispose();
      }
    }
  }

  /**
   * Only the own-window frame is hidden and kept for reuse; closed stays unchanged, and other
   * modes are unaffected.
   */
  public void hideWindow()
  {
    if (frame != null)
      frame.setVisible(false);
  }

  /**
   * Builds the frame on demand without changing the mode.
   */
  public final JFrame getFrame()
  {
    if (frame == null)
    {
      ensureFrame();
    }

    return frame;
  }

  /**
   * DISPOSE_ON_CLOSE is one of the close operations that onFrameClosing turns into a close() call.
   * Subclasses override this method to adjust the new frame.
   */
  public void ensureFrame()
  {
    if (frame == null)
    {
      frame = new JFrame();
      frame.setTitle(title);
      frame.setContentPane(this);
      frame.addWindowListener(this);
      frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    }
  }

  public final void ensureInternalFrame()
  {
    if (internalFrame == null)
    {
      // The four flags make the internal frame resizable, closable, maximizable and iconifiable.
      // HIDE_ON_CLOSE plus the window-mode check in onFrameClosing means closing it only hides it.
      internalFrame = new javax.swing.JInternalFrame(title, true, true, true, true);
      internalFrame.setAutoscrolls(true);
      internalFrame.setTitle(title);
      internalFrame.setContentPane(this);
      internalFrame.pack();
      internalFrame.addInternalFrameListener(this);
      internalFrame.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
    }
  }

  public void showWindow()
  {
    // setMode disposes the frame of the current mode, so showing again while already in mode 1
    // discards the old frame and ensureFrame builds a fresh one.
    setMode(1);

    if (frame == null)
      ensureFrame();

    // The frame takes the panel's preferred size, is centred on screen and is brought back from
    // the iconified or maximized state before it is shown.
    frame.pack();

    frame.setLocationRelativeTo(null);
    frame.setExtendedState(JFrame.NORMAL);

    // Re-arms close(), which returns early once closed is true.
    closed = false;
    frame.setVisible(true);
    frame.toFront();
    frame.requestFocus();
  }

  public final void showInternal()
  {
    setMode(2);

    if (internalFrame == null)
      ensureInternalFrame();

    // The internal frame is not made visible here; the listener is told through onAttached that
    // this panel is attached.
    if (listener != null)
      listener.onAttached(this);

    closed = false;
  }

  public final void showFullScreen()
  {
    java.awt.GraphicsEnvironment env = java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment();
    java.awt.GraphicsDevice device = env.getDefaultScreenDevice();

    // If the device cannot go full screen, nothing changes: mode stays the same and no frame is
    // made.
    if (device.isFullScreenSupported())
    {
      setMode(3);
      fullScreenFrame = new JFrame();
      fullScreenFrame.setTitle(title);
      fullScreenFrame.setUndecorated(true);
      fullScreenFrame.setContentPane(this);
      java.awt.DisplayMode dm = device.getDisplayMode();
      // The frame is sized to the device's current display mode before the device takes it as its
      // full-screen window.
      fullScreenFrame.setSize(dm.getWidth(), dm.getHeight());
      device.setFullScreenWindow(fullScreenFrame);
      fullScreenFrame.validate();
    }
  }

  /**
   * Mode 0, the value before any show, shows nothing.
   */
  public final void showInCurrentMode()
  {
    switch (mode)
    {
      case 1:
        showWindow();
        break;

      case 2:
        showInternal();
        break;

      case 3:
        showFullScreen();
        break;
    }
  }

  /**
   * Example: in window mode, showInternal sets mode 2 and previousMode 1, so this then calls
   * showWindow, which makes previousMode 2.
   */
  public final void showPreviousMode()
  {
    switch (previousMode)
    {
      case 1:
        showWindow();
        break;

      case 2:
        showInternal();
        break;

      case 3:
        showFullScreen();
        break;
    }
  }

  public boolean closed = false;

  /**
   * Hiding happens now, but disposal runs later on the event queue, which is why FrameDisposer
   * checks whether a newer frame has replaced the one it holds. Mode is kept, so showInCurrentMode
   * can reopen the panel.
   */
  public void close()
  {
    if (closed)
      return;

    closed = true;

    if (frame != null)
    {
      frame.setVisible(false);
      try
      {
        EventQueue.invokeLater(new FrameDisposer(this));
      }
      catch (Exception ex)
      {
      }
    }

    if (fullScreenFrame != null)
    {
      fullScreenFrame.setVisible(false);
      try
      {
        EventQueue.invokeLater(new FullScreenFrameDisposer(this));
      }
      catch (Exception ex)
      {
      }
    }

    if (internalFrame != null)
    {
      internalFrame.setVisible(false);
      try
      {
        EventQueue.invokeLater(new InternalFrameDisposer(this));
      }
      catch (Exception ex)
      {
      }
    }
  }

  /**
   * Public so that the disposer tasks can read the containers and clear them.
   */
  public JFrame frame;

  public JInternalFrame internalFrame;

  JFrame fullScreenFrame;

  /**
   * Acts only in window mode. Internal-frame closing also arrives here but does nothing, since
   * mode 2 fails the window-mode check.
   */
  private void onFrameClosing()
  {
    if (isWindowMode() && (frame.getDefaultCloseOperation() == WindowConstants.DISPOSE_ON_CLOSE || frame.getDefaultCloseOperation() == WindowConstants.EXIT_ON_CLOSE))
      close();
  }

  @Override
  public void windowOpened(WindowEvent e)
  {
  }

  @Override
  public void windowClosing(WindowEvent e)
  {
    onFrameClosing();
  }

  @Override
  public void windowClosed(WindowEvent e)
  {
  }

  @Override
  public void windowActivated(WindowEvent e)
  {
  }

  @Override
  public void windowDeactivated(WindowEvent e)
  {
  }

  @Override
  public void windowIconified(WindowEvent e)
  {
  }

  @Override
  public void windowDeiconified(WindowEvent e)
  {
  }

  @Override
  public void internalFrameOpened(javax.swing.event.InternalFrameEvent e)
  {
  }

  @Override
  public void internalFrameClosing(javax.swing.event.InternalFrameEvent e)
  {
    onFrameClosing();
  }

  @Override
  public void internalFrameClosed(javax.swing.event.InternalFrameEvent e)
  {
  }

  @Override
  public void internalFrameActivated(javax.swing.event.InternalFrameEvent e)
  {
  }

  @Override
  public void internalFrameDeactivated(javax.swing.event.InternalFrameEvent e)
  {
  }

  @Override
  public void internalFrameIconified(javax.swing.event.InternalFrameEvent e)
  {
  }

  @Override
  public void internalFrameDeiconified(javax.swing.event.InternalFrameEvent e)
  {
  }

  public Shape clipShape = null;

  /**
   * Receives the onAttached notification from showInternal.
   */
  public FramedPanel listener;
  
  /**
   * Empty hook for subclasses; the argument is the panel being shown in an internal frame.
   */
  public void onAttached(FramedPanel attaching)
  {
  }

  /**
   * Each drag and each move writes the event's text to ErrorLogger.
   */
  @Override
  public void mouseDragged(MouseEvent event)
  {
    ErrorLogger.log(event.toString());
  }

  @Override
  public void mouseMoved(MouseEvent event)
  {
    ErrorLogger.log(event.toString());
  }
}
