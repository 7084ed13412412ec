// Plain type standing in for a library internal (library internal; never created by a screen).
package rpc.core;

public class ConnectionListener {
    public void close(Object a0) {}
}
