// Plain type standing in for gRPC internals (library internal; never created by a screen).
package h6;

public class v0_2 {
    public h6.v0_2.A a;
    public h6.v0_2.B b;
    public j5.c_2 c;
    public int e;
    public Object f;
    public Object g;
    public Object h;
    public Object i;
    public Object j;
    public Object k;
    public static class A {
        public Object schedule(Object a0, Object a1, java.util.concurrent.TimeUnit a2) { return null; }
    }
    public static class B {
        public long a(java.util.concurrent.TimeUnit a0) { return 0L; }
    }
}
