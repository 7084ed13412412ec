// Plain type standing in for gRPC internals (library internal; never created by a screen).
package h6;

public class O0_2 {
    public h6.G0_2 x;
    public h6.O0_2.Y y;
    public void r() {}
    public static class Y {
    }
}
