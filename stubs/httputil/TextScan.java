// Plain type standing in for OkHttp string-scan helpers (library internal; never created by a screen).
package httputil;

public class TextScan {
    public static int delimiterOffset(String a0, int a1, int a2, String a3) { return 0; }
}
