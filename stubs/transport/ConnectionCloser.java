// Plain type standing in for a library internal (library internal; never created by a screen).
package transport;

public class ConnectionCloser {
    public transport.ConnectionCloser.Connection connection;
    public static class Connection {
        public void closeNow() {}
    }
}
