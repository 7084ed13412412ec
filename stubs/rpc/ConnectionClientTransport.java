// Plain type standing in for gRPC's ConnectionClientTransport (library internal; never created by a screen).
package rpc;

public class ConnectionClientTransport {
    public void shutdown(Object a0) {}
    public void shutdownNow(Object a0) {}
    public void ping(PingCallback a0) {}
}
