// Plain type standing in for gRPC internals (library internal; never created by a screen).
package h6;

public class q0_2 {
    public q0_2.J j;
    public Object o;
    public Object v;
    public Object w;
    public q0_2.X x;
    public Object y;
    public static void h(q0_2 a0, Object a1) {}
    public static void i(q0_2 a0) {}
    public static class J {
        public void g(int a0, String a1) {}
    }
    public static class X {
        public Object a;
    }
}
