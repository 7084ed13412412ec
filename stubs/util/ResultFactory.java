// Plain type standing in for library utility internals (Kotlin, OkHttp) (library internal; never created by a screen).
package util;

public class ResultFactory {
    public static Object failure(Throwable a0) { return null; }
}
