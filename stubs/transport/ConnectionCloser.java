// Plain type standing in for datatransport/gRPC transport internals (library internal; never created by a screen).
package transport;

public class ConnectionCloser {
    public ConnectionCloser.Connection connection;
    public static class Connection {
        public void closeNow() {}
    }
}
