// Plain type standing in for Firebase Installations internals (library internal; never created by a screen).
package a5;

public class c_2 {
    public com.google.firebase.FirebaseApp a;
    public c_2.C c;
    public c_2.D d;
    public static Object m;
    public b5.b_2 c(b5.b_2 a0) { return null; }
    public void f(b5.b_2 a0) {}
    public b5.b_2 i(b5.b_2 a0) { return null; }
    public void j(e_2 a0) {}
    public void j(Exception a0) {}
    public void k(b5.b_2 a0) {}
    public void l(Object a0) {}
    public void m(b5.b_2 a0, b5.b_2 a1) {}
    public static class C {
        public b5.b_2 D() { return null; }
    }
    public static class D {
        public boolean a(b5.b_2 a0) { return false; }
    }
}
