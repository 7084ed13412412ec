// Plain type standing in for gRPC internals (library internal; never created by a screen).
package h6;

public class I_2 {
    public I_2.A a;
    public static class A {
        public void l() {}
    }
}
