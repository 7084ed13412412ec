// Plain type standing in for gRPC internals (library internal; never created by a screen).
package h6;

public class V0_2 {
    public void c() {}
}
