// Plain type standing in for gRPC internals (library internal; never created by a screen).
package h6;

public class q0_2 {
    public h6.q0_2.J j;
    public Object o;
    public Object v;
    public Object w;
    public h6.q0_2.X x;
    public Object y;
    public static void h(h6.q0_2 a0, Object a1) {}
    public static void i(h6.q0_2 a0) {}
    public static class J {
        public void g(int a0, java.lang.String a1) {}
    }
    public static class X {
        public Object a;
    }
}
