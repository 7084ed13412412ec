// Plain type standing in for datatransport/gRPC transport internals (library internal; never created by a screen).
package transport;

public class KeepaliveHolder {
    public KeepaliveHolder.Clock clock;
    public Object pendingPing;
    public void onTimeout() {}
    public static class Clock {
        public boolean isDue() { return false; }
    }
}
