// Plain type standing in for gRPC internals (library internal; never created by a screen).
package h6;

public class C_2 {
    public void b(Object a0) {}
    public void e(u0_2 a0) {}
}
