// Plain type standing in for gRPC connection internals (library internal; never created by a screen).
package grpc;

public class ConnectionTask {
    public boolean isActive() { return false; }
    public void transitionTo(Object a0, Object a1) {}
}
