// Plain type standing in for a library internal (library internal; never created by a screen).
package typeutil;

public class ListUtil {
    public static void checkElement(Object a0) {}
}
