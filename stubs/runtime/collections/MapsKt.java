// Plain type standing in for Kotlin runtime's MapsKt.mapCapacity (library internal; never created by a screen).
package runtime.collections;

public class MapsKt {
    public static java.util.LinkedHashSet mapCapacity(int a0) { return null; }
}
