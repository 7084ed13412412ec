// Plain type standing in for Firestore cache internals (library internal; never created by a screen).
package cache;

public class ResponseCache {
    public java.util.Map snapshot() { return null; }
}
