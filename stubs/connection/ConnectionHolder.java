// Plain type standing in for a library internal (library internal; never created by a screen).
package connection;

public class ConnectionHolder {
    public transport.ConnectionListener listener;
}
