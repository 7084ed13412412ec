// Plain type standing in for datatransport/gRPC transport internals (library internal; never created by a screen).
package transport;

public class WriteQueue {
    public boolean closing;
    public WriteQueue.Keepalive keepalive;
    public WriteQueue.Queue queue;
    public static class Keepalive {
        public void cancel() {}
    }
    public static class Queue {
        public void flush() {}
    }
}
