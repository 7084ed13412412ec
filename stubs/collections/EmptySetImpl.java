// Plain type standing in for a library internal (library internal; never created by a screen).
package collections;

public class EmptySetImpl {
    public static java.util.Set instance;
}
