// Plain type standing in for Kotlin runtime collection helpers (library internal; never created by a screen).
package a4;

public class l_2 {
    public static void r(Object a0) {}
}
