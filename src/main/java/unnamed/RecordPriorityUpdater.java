package unnamed;

import java.util.Collections;

/**
 * Gives the first record with a matching name the new priority. It then re-sorts and repaints the
 * list; an unknown name or an equal priority changes nothing.
 */
final class RecordPriorityUpdater implements Runnable
{
  @Override
  public final void run()
  {
    Record found = null;

    for (Record record : window.records)
    {
      if (record.name.equals(name))
      {
        found = record;

        break;
      }
    }

    if (found != null && found.priority != priority)
    {
      ErrorLogger.log(name + ": " + priority);
      found.priority = priority;
      // Re-sorting keeps window.records in comparator order after the priority change.
      Collections.sort(window.records, RecordComparators.get());
      window.recordList.repaint();
    }
  }

  RecordPriorityUpdater(MainWindow owner, String name, byte priority)
  {
    this.window = owner;
    this.name = name;
    this.priority = priority;
  }

  private MainWindow window;
  private String name;
  private byte priority;
}
