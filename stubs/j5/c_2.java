// Plain type standing in for gRPC internals (library internal; never created by a screen).
package j5;

public class c_2 {
    public Object b;
}
