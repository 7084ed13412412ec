// Plain type standing in for AndroidX compat helpers (library internal; never created by a screen).
package app.compat;

public class CompatHelpers {
    public static int ordinalOf(int a0) { return 0; }
}
