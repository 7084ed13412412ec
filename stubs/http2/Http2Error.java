// Plain type standing in for a library internal (library internal; never created by a screen).
package http2;

public class Http2Error {
    public static Object INTERNAL_ERROR;
}
