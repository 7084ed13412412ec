// Plain type standing in for gRPC internals (library internal; never created by a screen).
package w2;

public class j_2 {
    public Object a;
}
