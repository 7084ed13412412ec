// Plain type standing in for library string formatting helpers (library internal; never created by a screen).
package app.format;

public class MessageFormatter {
    public static java.lang.String join(java.lang.String a0, java.lang.String a1, java.lang.String a2) { return null; }
    public static java.lang.String valueTypeName(int a0) { return null; }
}
