package unnamed;

import java.util.Comparator;

/**
 * The lists' order: highest priority first, equal priorities by name.
 */
final class EntryComparators implements Comparator<Entry>
{
  static Comparator<Entry> get()
  {
    return ORDER;
  }

  @Override
  public final int compare(Entry a, Entry b)
  {
    if (a.priority != b.priority)
      return b.priority - a.priority;

    return a.name.compareTo(b.name);
  }

  private static final EntryComparators ORDER = new EntryComparators();
}
