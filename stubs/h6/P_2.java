// Plain type standing in for gRPC internals (library internal; never created by a screen).
package h6;

public class P_2 {
    public P_2.C c;
    public static class C {
        public void flush() {}
    }
}
