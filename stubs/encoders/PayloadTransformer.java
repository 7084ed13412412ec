// Plain type standing in for datatransport payload encoder internals (library internal; never created by a screen).
package encoders;

public class PayloadTransformer {
    public PayloadTransformer(Object a0, int a1) {}
}
