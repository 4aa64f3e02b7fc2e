package unnamed;

/**
 * Runs on the event queue after close(). It disposes the frame that close() hid, and nulls
 * it unless a new show has replaced it, so the next show builds a new one.
 */
final class FrameDisposer implements Runnable
{
  FrameDisposer(FramedPanel panel)
  {
    this.window = panel;
    this.frame = panel.frame;
  }

  @Override
  public final void run()
  {
    frame.dispose();

    if (window.frame == frame)
      window.frame = null;
  }

  private FramedPanel window;

  private javax.swing.JFrame frame;
}
