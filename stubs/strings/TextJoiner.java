// Plain type standing in for Kotlin string helpers (library internal; never created by a screen).
package strings;

public class TextJoiner {
    public static TextJoiner.Join join(String a0, String a1, String a2) { return null; }
    public static class Join {
        public String concat(String a0) { return null; }
    }
}
