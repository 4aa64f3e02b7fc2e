package unnamed;

/**
 * Writes each message as one line to standard error.
 */
final class ErrorLogger
{
  static void log(String message)
  {
    System.err.println(message);
  }
}
