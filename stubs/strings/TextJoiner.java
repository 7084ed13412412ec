// Plain type standing in for Kotlin string helpers (library internal; never created by a screen).
package strings;

public class TextJoiner {
    public static String join(String a0, String a1, String a2) { return null; }
}
