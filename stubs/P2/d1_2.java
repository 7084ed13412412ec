// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package P2;

public class d1_2 {
    public Object b;
    public Object e;
    public void F() {}
    public void s() {}
    public d1_2.Zzj zzj() { return null; }
    public static class Zzj {
        public d1_2.Zzj.Q q;
        public static class Q {
            public void c(String a0, android.content.ComponentName a1) {}
        }
    }
}
