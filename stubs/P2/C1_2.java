// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package P2;

public class C1_2 {
    public f0_2 a;
    public k_2 c;
    public V_2 d;
    public Object e;
    public Object f;
    public Object j;
    public l1_2 k;
    public d0_2 m;
    public boolean o;
    public Integer t;
    public Integer u;
    public g_2 J() { return null; }
    public static void k(k_2 a0) {}
    public void y() {}
    public Object zzb() { return null; }
    public M zzj() { return null; }
    public C1_2.Zzl zzl() { return null; }
    public static class Zzl {
        public void s() {}
    }
}
