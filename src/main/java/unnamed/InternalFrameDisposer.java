package unnamed;

/**
 * Runs on the event queue after close(). It nulls the internal frame so the next show builds a new
 * one.
 */
final class InternalFrameDisposer implements Runnable
{
  @Override
  public final void run()
  {
    window.internalFrame.dispose();
    window.internalFrame = null;
  }

  InternalFrameDisposer(FramedPanel model)
  {
    this.window = model;
  }

  private FramedPanel window;
}
