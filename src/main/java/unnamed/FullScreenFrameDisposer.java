package unnamed;

/**
 * Runs on the event queue after close(). It nulls the full-screen frame so the next show builds a
 * new one.
 */
final class FullScreenFrameDisposer implements Runnable
{
  @Override
  public final void run()
  {
    window.fullScreenFrame.dispose();
    window.fullScreenFrame = null;
  }

  FullScreenFrameDisposer(FramedPanel model)
  {
    this.window = model;
  }

  private FramedPanel window;
}
