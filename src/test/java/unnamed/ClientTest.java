/*
 * Starts the client through MainWindow.main against a server socket the test owns, then acts as
 * the server: lines written to out reach the client's ServerReader, and lines the client
 * dispatches are read back from in. All tests share one connection, one MainWindow and the one
 * SignUpPanel.instance, so entries and records pile up across tests and each test must read every
 * line it makes the client send. Mouse events are posted to the system event queue and followed by
 * Robot.waitForIdle, so handler effects are visible before each check.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Starts the program as main does, against a server socket of the test, and plays the user's and
 * the server's part.
 */
public class ClientTest
{
  @BeforeClass
  public static void start() throws Exception
  {
    // Port 0 makes the system pick a free port. main can connect before accept runs because the
    // listening socket queues the connection.
    server = new ServerSocket(0);
    MainWindow.main(new String[] { "localhost", String.valueOf(server.getLocalPort()) });
    Socket socket = server.accept();
    // A readLine waiting for a line the client never sends fails after 5 seconds with a timeout
    // instead of hanging the run.
    socket.setSoTimeout(5000);
    in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
    out = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8), true);
    // Client.connect stored the MainWindow that main built.
    window = Client.window;
  }

  @AfterClass
  public static void stop() throws Exception
  {
    server.close();
  }

  @Test
  public void anEnteredLineReachesTheServerAndAnEmptyOneDoesNot() throws Exception
  {
    // The field is still empty here, so nothing may be sent; otherwise the readLine below would
    // return an empty line instead of "hello all".
    window.commandField.postActionEvent();
    window.commandField.setText("hello all");
    window.commandField.postActionEvent();
    assertEquals("hello all", in.readLine());
    assertEquals("", window.commandField.getText());
  }

  @Test
  public void serverLinesKeepTheListsInPriorityOrder() throws Exception
  {
    // The client splits at the first and last space, so "a b 5" gives name "a b" and priority 5.
    // bee and cat tie at 2 and sort by name.
    out.println("entry bee 2");
    out.println("entry a b 5");
    out.println("entry cat 2");
    out.println("record rat 1");
    // All lines pass through one reader thread and invokeLater in order, so once the record row
    // shows, every earlier entry line has been handled.
    waitForRow(window.recordList, "rat (1)");
    assertEquals("[a b (5), bee (2), cat (2)]", rows(window.entryList).toString());

    // cat already exists, so it goes through the updater and moves to the top. "dog" has a single
    // space and is logged as unknown, 300 fails Byte.parseByte, and "hello all" is unknown, so
    // none of these adds a row.
    out.println("entry cat 9");
    out.println("entry dog");
    out.println("entry eel 300");
    out.println("hello all");
    out.println("record sync 0");
    waitForRow(window.recordList, "sync (0)");
    assertEquals("[cat (9), a b (5), bee (2)]", rows(window.entryList).toString());
  }

  @Test
  public void aDoubleClickRaisesARowAndASecondaryClickLowersOne() throws Exception
  {
    out.println("record up 3");
    // -128 is the lowest byte. The step is added as an int, so the client sends -129 rather than
    // wrapping.
    out.println("record low -128");
    // The press selects the row, and the second click, with count 2, asks for 3 + 1 = 4.
    click(window.recordList, waitForRow(window.recordList, "up (3)"), MouseEvent.BUTTON1, 2);
    assertEquals("record up 4", in.readLine());
    click(window.recordList, waitForRow(window.recordList, "low (-128)"), MouseEvent.BUTTON3, 1);
    assertEquals("record low -129", in.readLine());
  }

  @Test
  public void aDoubleClickOnTheBackgroundTogglesFullScreen() throws Exception
  {
    // The event's source is the window panel itself, with click count 2, so onPanelClick toggles
    // the mode.
    post(new MouseEvent(window, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false, MouseEvent.BUTTON1));
    assertTrue(window.isFullScreen());
    assertTrue(window.isDisplayed());

    post(new MouseEvent(window, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false, MouseEvent.BUTTON1));
    assertFalse(window.isFullScreen());
    assertTrue(window.isDisplayed());
  }

  @Test
  public void signUpSendsNothingUntilTheFormIsComplete() throws Exception
  {
    SignUpPanel panel = SignUpPanel.instance;
    window.signUpButton.doClick();
    FramedPanelTest.fill(panel);

    // An empty password trips the first check. dismissMessage waits for that dialog and closes it.
    panel.passwordField.setText("");
    panel.signUpButton.doClick();
    assertEquals("Email, username and both passwords are obligatory.", dismissMessage());

    panel.passwordField.setText("other");
    panel.signUpButton.doClick();
    assertEquals("The two passwords differ.", dismissMessage());
    // The username is still there, which shows that a refused check leaves the form as typed.
    assertEquals("ann", panel.usernameField.getText());

    panel.passwordField.setText("secret");
    panel.signUpButton.doClick();
    // Fields are joined by tabs in this order: email, username, password, full name, city,
    // country.
    assertEquals("signup\tann@example.org\tann\tsecret\tAnn Lee\tOslo\tNorway", in.readLine());
    assertTrue(panel.progressBar.isVisible());
    assertFalse(panel.formPanel.isVisible() || panel.signUpButton.isEnabled() || panel.clearButton.isEnabled()
        || panel.cancelButton.isEnabled());
    panel.close();
  }

  @Test
  public void theServersAnswerClosesOrRestoresTheForm() throws Exception
  {
    SignUpPanel panel = SignUpPanel.instance;
    panel.showWindow();
    FramedPanelTest.fill(panel);
    panel.signUpButton.doClick();
    // Reads away the sign-up line so the next readLine in any test starts fresh.
    in.readLine();

    // answerSignUp gets everything after the first space, the whole refusal text.
    out.println("signup Username is already taken");
    assertEquals("Username is already taken", dismissMessage());
    new Robot().waitForIdle();
    assertTrue(panel.formPanel.isVisible() && panel.signUpButton.isEnabled() && panel.clearButton.isEnabled()
        && panel.cancelButton.isEnabled() && panel.isDisplayed());
    assertFalse(panel.progressBar.isVisible());
    assertEquals("ann Ann Lee", panel.usernameField.getText() + " " + panel.fullNameField.getText());

    panel.signUpButton.doClick();
    in.readLine();
    out.println("signup ok");
    for (int i = 0; i < 100 && !panel.closed; i++)
      Thread.sleep(50);
    assertFalse(panel.isDisplayed());
    assertEquals("", panel.usernameField.getText());
  }

  /**
   * Presses and clicks on a list's row, as a mouse does.
   */
  private static void click(JList<?> list, int row, int button, int count) throws Exception
  {
    Rectangle cell = list.getCellBounds(row, row);

    // Pass i posts a press and a click with click count i, so count 2 sends counts 1 and then 2,
    // as a real double click does.
    for (int i = 1; i <= count; i++)
    {
      // The point 5, 2 inside the cell's bounds lands on that row for locationToIndex.
      post(new MouseEvent(list, MouseEvent.MOUSE_PRESSED, 0, 0, cell.x + 5, cell.y + 2, i, false, button));
      post(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0, 0, cell.x + 5, cell.y + 2, i, false, button));
    }
  }

  private static void post(MouseEvent event) throws Exception
  {
    Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(event);
    new Robot().waitForIdle();
  }

  /**
   * Waits until the list shows the row and returns its index.
   */
  private static int waitForRow(JList<?> list, String row) throws Exception
  {
    for (int i = 0; i < 100 && !rows(list).contains(row); i++)
      Thread.sleep(50);

    // The row is found, but the list may not have finished repainting or re-sorting. Waiting for
    // the queue keeps the returned index current, which stays -1 after 5 s if the row never shows.
    new Robot().waitForIdle();

    return rows(list).indexOf(row);
  }

  private static List<String> rows(JList<?> list)
  {
    List<String> rows = new ArrayList<String>();

    for (int i = 0; i < list.getModel().getSize(); i++)
      rows.add(String.valueOf(list.getModel().getElementAt(i)));

    return rows;
  }

  /**
   * Waits for a message dialog, closes it and returns its message.
   */
  private static String dismissMessage() throws Exception
  {
    for (int i = 0; i < 100; i++)
    {
      for (Window shown : Window.getWindows())
      {
        if (shown instanceof JDialog && shown.isShowing())
        {
          // showMessageDialog puts the JOptionPane as the dialog's first content component.
          // Disposing the dialog lets the showMessageDialog call return.
          JOptionPane pane = (JOptionPane) ((JDialog) shown).getContentPane().getComponent(0);
          shown.dispose();

          return String.valueOf(pane.getMessage());
        }
      }

      Thread.sleep(50);
    }

    throw new AssertionError("no message was shown");
  }

  private static ServerSocket server;
  private static BufferedReader in;
  private static PrintWriter out;
  private static MainWindow window;
}
