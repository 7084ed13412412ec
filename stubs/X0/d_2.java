// Plain type standing in for Firebase Installations cross-process lock internals (library internal; never created by a screen).
package X0;

public class d_2 {
    public void I() {}
    public static d_2 g(android.content.Context a0) { return null; }
}
