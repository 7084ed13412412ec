// Plain type standing in for Kotlin runtime collection internals (library internal; never created by a screen).
package collections;

public class EmptySetImpl {
    public static java.util.Set instance;
}
