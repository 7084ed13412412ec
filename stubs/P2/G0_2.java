// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package P2;

public class G0_2 {
    public Object b;
    public N0 v;
    public G0_2.Q q() { return null; }
    public void s() {}
    public G0_2.Zzj zzj() { return null; }
    public static class Q {
        public G0_2.Q.X x;
        public G0_2.Q.Y y;
        public static class X {
            public void a(boolean a0) {}
            public boolean b() { return false; }
        }
        public static class Y {
            public long a() { return 0L; }
            public void b(long a0) {}
        }
    }
    public static class Zzj {
        public G0_2.Zzj.L l;
        public G0_2.Zzj.P p;
        public static class L {
            public void b(String a0) {}
        }
        public static class P {
            public void b(String a0) {}
        }
    }
}
