// Plain type standing in for gRPC internals (library internal; never created by a screen).
package R4;

public class f_2 {
    public Object d;
}
