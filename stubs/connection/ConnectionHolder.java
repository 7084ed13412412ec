// Plain type standing in for gRPC/OkHttp connection internals (library internal; never created by a screen).
package connection;

public class ConnectionHolder {
    public transport.ConnectionListener listener;
}
