// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package P2;

public class G0_2 {
    public long b;
    public P2.N0 v;
    public P2.G0_2.Q q() { return null; }
    public void s() {}
    public P2.G0_2.Zzj zzj() { return null; }
    public static class Q {
        public P2.G0_2.Q.X x;
        public P2.G0_2.Q.Y y;
        public static class X {
            public long a(boolean a0) { return 0L; }
            public boolean b() { return false; }
        }
        public static class Y {
            public long a() { return 0L; }
            public long b(long a0) { return 0L; }
        }
    }
    public static class Zzj {
        public P2.G0_2.Zzj.L l;
        public P2.G0_2.Zzj.P p;
        public static class L {
            public long b(java.lang.String a0) { return 0L; }
        }
        public static class P {
            public long b(java.lang.String a0) { return 0L; }
        }
    }
}
