// Plain type standing in for a library internal (library internal; never created by a screen).
package app.compat;

public class CompatHelpers {
    public static int ordinalOf(int a0) { return 0; }
}
