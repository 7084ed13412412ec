// Plain type standing in for a library internal (library internal; never created by a screen).
package encoders;

public class PayloadTransformer {
    public PayloadTransformer(Object a0, int a1) {}
    public PayloadTransformer() {}
}
