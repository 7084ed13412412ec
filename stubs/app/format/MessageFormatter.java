// Plain type standing in for library string formatting helpers (library internal; never created by a screen).
package app.format;

public class MessageFormatter {
    public static String join(String a0, String a1, String a2) { return null; }
    public static String valueTypeName(int a0) { return null; }
}
