// Plain type standing in for gRPC OkHttp's ClientFrameHandler (library internal; never created by a screen).
package rpctransport;

public class ClientFrameHandler {
    public ClientFrameHandler(SocketTransport a0, http2.FrameReader a1) {}
}
