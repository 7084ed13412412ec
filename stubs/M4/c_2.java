// Plain type standing in for Firebase In-App Messaging display internals (library internal; never created by a screen).
package M4;

public class c_2 {
    public Object l;
    public K4.s_2 m;
    public void c(android.app.Activity a0) {}
}
