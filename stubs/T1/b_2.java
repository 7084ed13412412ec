// Plain type standing in for FirebaseUI's view-model internals (library internal; never created by a screen).
package T1;

public class b_2 {
    public Object j;
    public void j(F1.i_2 a0) {}
}
