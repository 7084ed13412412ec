// Plain type standing in for datatransport/gRPC transport internals (library internal; never created by a screen).
package transport;

public class PayloadEncoding {
    public PayloadEncoding(String a0) {}
}
