// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package P2;

public class M {
    public M.I i;
    public M.Q q;
    public static class I {
        public void d(String a0, Integer a1, Integer a2) {}
    }
    public static class Q {
        public void c(String a0, Integer a1) {}
    }
}
