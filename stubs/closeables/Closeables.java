// Plain type standing in for Kotlin runtime's closeFinally helper (library internal; never created by a screen).
package closeables;

public class Closeables {
    public static void closeFinally(android.database.Cursor a0, Object a1) {}
    public static void closeFinally(android.database.Cursor a0, java.lang.Throwable a1) {}
}
