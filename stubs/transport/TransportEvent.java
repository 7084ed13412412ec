// Plain type standing in for datatransport/gRPC transport internals (library internal; never created by a screen).
package transport;

public class TransportEvent {
    public TransportEvent(sessions.SessionEvent a0, Object a1, Object a2) {}
}
