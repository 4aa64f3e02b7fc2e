package unnamed;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * The client's main window: the entries and records lists, a line for typed commands and a button
 * that opens the sign-up form. Its main method starts the program.
 */
public final class MainWindow extends FramedPanel
{
  /**
   * Connects to the server at the host and port of the arguments, localhost and 4000 by default,
   * and shows the main window. A refused connection ends the program with the error.
   */
  public static void main(String[] args) throws IOException
  {
    String host = args.length > 0 ? args[0] : "localhost";
    int port = args.length > 1 ? Integer.parseInt(args[1]) : 4000;
    MainWindow window = new MainWindow();

    SignUpPanel.instance = new SignUpPanel();
    Client.connect(window, host, port);
    window.showWindow();
  }

  @Override
  public final void ensureFrame()
  {
    // Runs after super: closing the frame ends the program, and its glass pane, once shown, stops
    // the clicks on the window.
    super.ensureFrame();
    frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
    frame.getGlassPane().addMouseListener(new ClickIgnorer(this));
  }

  final void onAction(ActionEvent e)
  {
    if (e.getSource() == signUpButton)
    {
      SignUpPanel.instance.showWindow();
    } else {
      // Enter sends the typed line on its own thread; an empty line is not sent.
      String line = commandField.getText();

      if (!line.isEmpty())
        new Thread(new DispatchLineTask(this, line)).start();

      commandField.setText("");
    }
  }

  final void onMouseDown(MouseEvent e)
  {
    // A press with any button selects the row under the pointer.
    JList<?> list = (JList<?>) e.getSource();
    int index = list.locationToIndex(e.getPoint());

    if (index >= 0)
      list.setSelectedIndex(index);
  }

  final void onMouseClick(MouseEvent e)
  {
    if (e.getClickCount() == 2 && SwingUtilities.isLeftMouseButton(e))
      requestPriority(e.getSource(), 1);
  }

  final void onSecondary(MouseEvent e)
  {
    if (SwingUtilities.isRightMouseButton(e))
      requestPriority(e.getSource(), -1);
  }

  /**
   * Asks the server to change the priority of the list's selected row by the given step.
   */
  private void requestPriority(Object list, int step)
  {
    Entry selected = list == entryList ? entryList.getSelectedValue() : recordList.getSelectedValue();
    String command = list == entryList ? "entry " : "record ";

    if (selected != null)
      new Thread(new DispatchLineTask(this, command + selected.name + " " + (selected.priority + step))).start();
  }

  final void onPanelClick(MouseEvent e)
  {
    // A double click on the background switches to full screen and back.
    if (e.getClickCount() == 2)
    {
      if (isFullScreen())
        showPreviousMode();
      else
        showFullScreen();
    }
  }

  final void onPanelPress(MouseEvent e)
  {
    entryList.clearSelection();
    recordList.clearSelection();
  }

  /**
   * Fixed 600 x 400 window. The lists show the vectors as they are, so a re-sort shows on repaint.
   */
  public MainWindow()
  {
    entries = new Vector<Entry>();
    records = new Vector<Record>();
    entryList = new JList<Entry>(entries);
    recordList = new JList<Record>(records);
    commandField = new JTextField();
    signUpButton = new JButton();

    setMaximumSize(new Dimension(600, 400));
    setMinimumSize(new Dimension(600, 400));
    setPreferredSize(new Dimension(600, 400));

    JScrollPane entryPane = new JScrollPane(entryList);
    add(entryPane);
    entryPane.setBounds(20, 20, 270, 310);

    JScrollPane recordPane = new JScrollPane(recordList);
    add(recordPane);
    recordPane.setBounds(310, 20, 270, 310);

    add(commandField);
    commandField.setBounds(20, 350, 440, 29);

    signUpButton.setText("Sign up");
    add(signUpButton);
    signUpButton.setBounds(480, 350, 100, 29);

    signUpButton.addActionListener(new ActionForwarder(this));
    commandField.addActionListener(new ActionForwarder(this));

    for (JList<?> list : new JList<?>[] { entryList, recordList })
    {
      list.addMouseListener(new PressForwarder(this));
      list.addMouseListener(new ClickForwarder(this));
      list.addMouseListener(new SecondaryClickForwarder(this));
    }

    addMouseListener(new ClickAndPressForwarder(this));
  }

  Vector<Entry> entries;
  Vector<Record> records;
  JList<Entry> entryList;
  JList<Record> recordList;
  JTextField commandField;
  JButton signUpButton;
}
