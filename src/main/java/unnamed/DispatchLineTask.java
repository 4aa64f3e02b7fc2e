/*
 * Runnable that hands its stored string to Client.dispatch when it runs.
 */
package unnamed;

final class DispatchLineTask implements Runnable
{
  DispatchLineTask(MainWindow owner, String s)
  {
    this.s = s;
  }
  
  @Override
  public final void run()
  {
    Client.dispatch(s);
  }

  private String s;
}
