// Plain type standing in for Volley network internals (library internal; never created by a screen).
package network;

public class CacheEntry {
    public java.util.List allResponseHeaders;
    public Object data;
    public CacheEntry.ResponseHeaders responseHeaders;
    public static class ResponseHeaders {
        public boolean isEmpty() { return false; }
    }
}
