package unnamed;

/**
 * Passes the string to Client.process when run; the owner is not kept.
 */
final class ProcessLineTask implements Runnable
{
  ProcessLineTask(MainWindow owner, String s)
  {
    this.s = s;
  }

  @Override
  public final void run()
  {
    Client.process(s);
  }
  
  private String s;
}
