package unnamed;

/**
 * A named row of the records list; it has an entry's name, priority and order.
 */
final class Record extends Entry
{
  Record(String name, byte priority)
  {
    super(name, priority);
  }
}
