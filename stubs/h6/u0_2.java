// Plain type standing in for gRPC internals (library internal; never created by a screen).
package h6;

public class u0_2 {
    public u0_2(j5.c_2 a0) {}
}
