// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package measurement;

public class FrameHandler {
    public FrameHandler(rpctransport.SocketTransport a0, http2.FrameReader a1) {}
}
