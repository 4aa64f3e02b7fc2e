package unnamed;

/**
 * Runs on the event queue after close(). It disposes the full-screen frame that close() hid, and
 * nulls it unless a new show has replaced it, so the next show builds a new one.
 */
final class FullScreenFrameDisposer implements Runnable
{
  @Override
  public final void run()
  {
    fullScreenFrame.dispose();

    if (window.fullScreenFrame == fullScreenFrame)
      window.fullScreenFrame = null;
  }

  FullScreenFrameDisposer(FramedPanel panel)
  {
    this.window = panel;
    this.fullScreenFrame = panel.fullScreenFrame;
  }

  private FramedPanel window;

  private javax.swing.JFrame fullScreenFrame;
}
