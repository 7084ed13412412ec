// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package P2;

public class k_2 {
    public Object b;
    public k_2(C1_2 a0) {}
    public android.database.sqlite.SQLiteDatabase A() { return null; }
    public void D0() {}
    public boolean e0() { return false; }
    public void s() {}
    public void w() {}
    public void x() {}
    public M zzj() { return null; }
}
