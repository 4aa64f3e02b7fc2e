package unnamed;

import java.awt.EventQueue;
import java.io.BufferedReader;
import java.io.IOException;

import javax.swing.JFrame;

/**
 * Reads the server's lines on its own thread and hands each to the event queue. When the server
 * closes the connection, the main window's glass pane is shown to stop the clicks on it.
 */
final class ServerReader implements Runnable
{
  @Override
  public final void run()
  {
    try
    {
      String line;

      while ((line = in.readLine()) != null)
        EventQueue.invokeLater(new ProcessLineTask(window, line));
    }
    catch (IOException ex)
    {
      ErrorLogger.log(ex.toString());
    }

    ErrorLogger.log("The server closed the connection");

    // In full screen there is no frame, and getFrame() would build one.
    JFrame frame = window.frame;

    if (frame != null)
      frame.getGlassPane().setVisible(true);
  }

  ServerReader(MainWindow owner, BufferedReader in)
  {
    this.window = owner;
    this.in = in;
  }

  private MainWindow window;
  private BufferedReader in;
}
