// Plain type standing in for gRPC's DelayedClientTransport (library internal; never created by a screen).
package rpc.core;

public class DelayedClientTransport {
    public void shutdown(rpc.StatusCode a0) {}
    public void shutdownNow(rpc.StatusCode a0) {}
}
