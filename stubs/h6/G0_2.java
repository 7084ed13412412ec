// Plain type standing in for gRPC internals (library internal; never created by a screen).
package h6;

public class G0_2 {
    public G0_2.D d;
    public static class D {
        public Object b;
    }
}
