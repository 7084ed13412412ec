// Plain type standing in for Kotlin runtime collection helpers (library internal; never created by a screen).
package typeutil;

public class ListUtil {
    public static void checkElement(Object a0) {}
}
