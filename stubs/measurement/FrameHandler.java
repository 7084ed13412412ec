// Plain type standing in for a library internal (library internal; never created by a screen).
package measurement;

public class FrameHandler {
    public FrameHandler(rpctransport.SocketTransport a0, http2.FrameReader a1) {}
    public FrameHandler() {}
}
