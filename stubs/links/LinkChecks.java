// Plain type standing in for Firebase Dynamic Links internals (library internal; never created by a screen).
package links;

public class LinkChecks {
    public static void requireNonNull(Object a0) {}
}
