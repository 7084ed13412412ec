// Plain type standing in for Kotlin string helpers (library internal; never created by a screen).
package strings;

public class TextJoiner {
    public static strings.TextJoiner.Join join(java.lang.String a0, java.lang.String a1, java.lang.String a2) { return null; }
    public static class Join {
        public String concat(java.lang.String a0) { return null; }
    }
}
