// Plain type standing in for library utility internals (Kotlin, OkHttp) (library internal; never created by a screen).
package util;

public class Comparisons {
    public static boolean equal(Object a0, android.os.LocaleList a1) { return false; }
}
