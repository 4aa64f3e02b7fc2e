package unnamed;

import java.util.Collections;

/**
 * Gives the first entry with a matching name the new priority. It then re-sorts and repaints the
 * list; an unknown name or an equal priority changes nothing.
 */
final class EntryPriorityUpdater implements Runnable
{
  @Override
  public final void run()
  {
    Entry found = null;

    for (Entry entry : window.entries)
    {
      if (entry.name.equals(name))
      {
        found = entry;

        break;
      }
    }

    if (found != null && found.priority != priority)
    {
      ErrorLogger.log(name + ": " + priority);
      found.priority = priority;
      // Re-sorting keeps window.entries in comparator order after the priority change.
      Collections.sort(window.entries, EntryComparators.get());
      window.entryList.repaint();
    }
  }

  EntryPriorityUpdater(MainWindow owner, String name, byte priority)
  {
    this.window = owner;
    this.name = name;
    this.priority = priority;
  }

  private MainWindow window;
  private String name;
  private byte priority;
}
