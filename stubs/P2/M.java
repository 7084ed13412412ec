// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package P2;

public class M {
    public P2.M.I i;
    public P2.M.Q q;
    public static class I {
        public void d(java.lang.String a0, java.lang.Integer a1, java.lang.Integer a2) {}
    }
    public static class Q {
        public void c(java.lang.String a0, java.lang.Integer a1) {}
    }
}
