package unnamed;

/**
 * A named row of the entries list with a priority that the server can change.
 */
class Entry
{
  @Override
  public String toString()
  {
    return name + " (" + priority + ")";
  }

  Entry(String name, byte priority)
  {
    this.name = name;
    this.priority = priority;
  }

  String name;
  byte priority;
}
