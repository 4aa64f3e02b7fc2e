import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A plain stand-in for the game's server, which this project does not have. It sends every line to
 * all connected clients and answers sign-ups, keeping the accounts in memory only.
 */
public final class GameServer
{
  /**
   * Listens on the port of the first argument, 4000 by default, with a thread for each client.
   */
  public static void main(String[] args) throws IOException
  {
    ServerSocket server = new ServerSocket(args.length > 0 ? Integer.parseInt(args[0]) : 4000);

    while (true)
    {
      Socket socket = server.accept();
      PrintWriter out = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8), true);

      clients.add(out);
      new Thread(new Connection(socket, out)).start();
    }
  }

  static void broadcast(String line)
  {
    for (PrintWriter client : clients)
      client.println(line);
  }

  static final Set<PrintWriter> clients = ConcurrentHashMap.newKeySet();

  static final Set<String> usernames = ConcurrentHashMap.newKeySet();

  /**
   * Reads one client's lines: a sign-up is answered to that client only, any other line goes to
   * all clients.
   */
  static final class Connection implements Runnable
  {
    @Override
    public final void run()
    {
      try (BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)))
      {
        String line;

        while ((line = in.readLine()) != null)
        {
          if (line.startsWith("signup\t"))
            signUp(line.split("\t", -1)[2]);
          else
            broadcast(line);
        }
      }
      catch (IOException ex)
      {
      }

      clients.remove(out);
    }

    /**
     * A username that signed up before since the server started is refused; a new one is shown in
     * every client's entries.
     */
    private void signUp(String username)
    {
      if (!usernames.add(username))
      {
        out.println("signup Username is already taken");
      } else {
        out.println("signup ok");
        broadcast("entry " + username + " 0");
      }
    }

    Connection(Socket socket, PrintWriter out)
    {
      this.socket = socket;
      this.out = out;
    }

    private Socket socket;
    private PrintWriter out;
  }
}
