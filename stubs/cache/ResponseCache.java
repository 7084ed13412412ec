// Plain type standing in for a library internal (library internal; never created by a screen).
package cache;

public class ResponseCache {
    public java.util.Map snapshot() { return null; }
}
