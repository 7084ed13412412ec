// Plain type standing in for gRPC internals (library internal; never created by a screen).
package Y4;

public class e_2 {
    public b5.b_2 c;
    public h6.q0_2 d;
}
