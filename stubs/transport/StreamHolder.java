// Plain type standing in for datatransport/gRPC transport internals (library internal; never created by a screen).
package transport;

public class StreamHolder {
    public StreamHolder.Stream stream;
    public static class Stream {
        public void close() {}
    }
}
