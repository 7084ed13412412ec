// Plain type standing in for AppCompat internals (library internal; never created by a screen).
package w;

public class e_2 {
    public static int d(int a0) { return a0; }
}
