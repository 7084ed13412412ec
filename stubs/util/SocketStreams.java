// Plain type standing in for library utility internals (Kotlin, OkHttp) (library internal; never created by a screen).
package util;

public class SocketStreams {
    public static Object sink(java.net.Socket a0) { return null; }
    public static io.ByteSource source(java.net.Socket a0) { return null; }
}
