// Plain type standing in for gRPC OkHttp transport internals (library internal; never created by a screen).
package rpctransport;

public class DeferredSink {
    public void attach(Object a0, java.net.Socket a1) {}
}
