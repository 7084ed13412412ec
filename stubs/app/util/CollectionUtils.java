// Plain type standing in for Kotlin runtime collection helpers (library internal; never created by a screen).
package app.util;

public class CollectionUtils {
    public static java.util.LinkedHashSet mapCapacity(int a0) { return null; }
}
