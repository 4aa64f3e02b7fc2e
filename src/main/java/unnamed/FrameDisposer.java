package unnamed;

/**
 * Runs on the event queue after close(). It nulls the frame so the next show builds a new one.
 */
final class FrameDisposer implements Runnable
{
  FrameDisposer(FramedPanel model)
  {
    this.window = model;
  }

  @Override
  public final void run()
  {
    window.frame.dispose();
    window.frame = null;
  }

  private FramedPanel window;
}
