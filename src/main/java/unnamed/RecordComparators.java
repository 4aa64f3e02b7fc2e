package unnamed;

import java.util.Comparator;

/**
 * The records list's order, which is the entries list's order.
 */
final class RecordComparators
{
  static Comparator<Entry> get()
  {
    return EntryComparators.get();
  }
}
