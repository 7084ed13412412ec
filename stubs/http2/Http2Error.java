// Plain type standing in for OkHttp HTTP/2 internals (library internal; never created by a screen).
package http2;

public class Http2Error {
    public static Object INTERNAL_ERROR;
}
