// Plain type standing in for datatransport TransportFactory internals (library internal; never created by a screen).
package transportimpl;

public class TransportSourceImpl {
    public TransportSourceImpl.Transport getTransport(String a0, transport.PayloadEncoding a1, encoders.PayloadTransformer a2) { return null; }
    public static class Transport {
        public Object schedule(transport.TransportEvent a0, ScheduleCallback a1) { return null; }
    }
}
