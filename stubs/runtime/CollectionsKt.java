// Plain type standing in for Kotlin runtime collection helpers (library internal; never created by a screen).
package runtime;

public class CollectionsKt {
    public static void r(Object a0) {}
}
