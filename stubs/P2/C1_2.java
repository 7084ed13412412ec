// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package P2;

public class C1_2 {
    public P2.f0_2 a;
    public P2.k_2 c;
    public P2.V_2 d;
    public Object e;
    public Object f;
    public Object j;
    public P2.l1_2 k;
    public P2.d0_2 m;
    public boolean o;
    public Integer t;
    public Integer u;
    public P2.g_2 J() { return null; }
    public static void k(P2.k_2 a0) {}
    public void y() {}
    public Object zzb() { return null; }
    public P2.M zzj() { return null; }
    public P2.C1_2.Zzl zzl() { return null; }
    public static class Zzl {
        public void s() {}
    }
}
