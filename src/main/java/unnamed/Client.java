package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * The connection to the game server. Lines from the server are processed on the event thread; lines
 * to it are written as they come.
 */
final class Client
{
  static void connect(MainWindow owner, String host, int port) throws IOException
  {
    Socket socket = new Socket(host, port);

    window = owner;
    out = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8), true);

    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));

    // A daemon thread, so it does not keep the program alive once the window is gone.
    Thread reader = new Thread(new ServerReader(owner, in));
    reader.setDaemon(true);
    reader.start();
  }

  static void dispatch(String line)
  {
    out.println(line);
  }

  /**
   * Handles one line from the server: a priority as "entry NAME PRIORITY" or "record NAME
   * PRIORITY", or the answer to a sign-up. Any other line is logged.
   */
  static void process(String line)
  {
    int first = line.indexOf(' ');
    int last = line.lastIndexOf(' ');
    String command = first < 0 ? line : line.substring(0, first);

    if (command.equals("signup") && first > 0)
    {
      answerSignUp(line.substring(first + 1));
    } else if (first < last && (command.equals("entry") || command.equals("record"))) {
      try
      {
        setPriority(command, line.substring(first + 1, last), Byte.parseByte(line.substring(last + 1)));
      }
      catch (NumberFormatException ex)
      {
        ErrorLogger.log("Bad priority from the server: " + line);
      }
    } else {
      ErrorLogger.log("Unknown line from the server: " + line);
    }
  }

  /**
   * A known name gets the priority through its updater; a new one is added and the list re-sorted.
   */
  private static void setPriority(String command, String name, byte priority)
  {
    if (command.equals("entry"))
    {
      if (contains(window.entries, name))
      {
        new EntryPriorityUpdater(window, name, priority).run();
      } else {
        window.entries.add(new Entry(name, priority));
        Collections.sort(window.entries, EntryComparators.get());
        window.entryList.setListData(window.entries);
      }
    } else {
      if (contains(window.records, name))
      {
        new RecordPriorityUpdater(window, name, priority).run();
      } else {
        window.records.add(new Record(name, priority));
        Collections.sort(window.records, RecordComparators.get());
        window.recordList.setListData(window.records);
      }
    }
  }

  private static boolean contains(Vector<? extends Entry> rows, String name)
  {
    for (Entry row : rows)
    {
      if (row.name.equals(name))
        return true;
    }

    return false;
  }

  /**
   * "ok" closes the sign-up form. Any other answer is the reason of a refusal: the form comes back as
   * typed and the reason is shown.
   */
  private static void answerSignUp(String answer)
  {
    SignUpPanel panel = SignUpPanel.instance;

    if (answer.equals("ok"))
    {
      panel.close();
    } else {
      SignUpTask.showWaiting(panel, false);
      JOptionPane.showMessageDialog(panel, answer);
    }
  }

  static MainWindow window;
  private static PrintWriter out;
}
