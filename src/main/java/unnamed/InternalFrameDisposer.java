package unnamed;

/**
 * Runs on the event queue after close(). It disposes the internal frame that close() hid, and nulls
 * it unless a new show has replaced it, so the next show builds a new one.
 */
final class InternalFrameDisposer implements Runnable
{
  @Override
  public final void run()
  {
    internalFrame.dispose();

    if (window.internalFrame == internalFrame)
      window.internalFrame = null;
  }

  InternalFrameDisposer(FramedPanel panel)
  {
    this.window = panel;
    this.internalFrame = panel.internalFrame;
  }

  private FramedPanel window;

  private javax.swing.JInternalFrame internalFrame;
}
