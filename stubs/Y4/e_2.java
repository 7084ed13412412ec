// Plain type standing in for gRPC internals (library internal; never created by a screen).
package Y4;

public class e_2 {
    public Object c;
    public h6.q0_2 d;
}
