// Plain type standing in for FirebaseUI's ResourceObserver (library internal; never created by a screen).
package R1;

public abstract class d_2 {
    public d_2(I1.c_2 activity) {}

    public abstract void a(Exception e);

    public abstract void b(Object o);
}
