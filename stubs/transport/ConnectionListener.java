// Plain type standing in for a library internal (library internal; never created by a screen).
package transport;

public class ConnectionListener {
    public void onClose(Object a0) {}
}
