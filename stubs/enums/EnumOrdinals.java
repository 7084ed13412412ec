// Plain type standing in for Kotlin/R8 enum ordinal helpers (library internal; never created by a screen).
package enums;

public class EnumOrdinals {
    public static int ordinal(int a0) { return 0; }
}
