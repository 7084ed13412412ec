// Plain type standing in for gRPC internals (library internal; never created by a screen).
package h6;

public class a1_2 {
    public void n() {}
}
