// Plain type standing in for gRPC internals (library internal; never created by a screen).
package h6;

public class O0_2 {
    public G0_2 x;
    public Object y;
    public void r() {}
}
