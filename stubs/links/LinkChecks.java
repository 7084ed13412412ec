// Plain type standing in for a library internal (library internal; never created by a screen).
package links;

public class LinkChecks {
    public static void requireNonNull(Object a0) {}
}
