// Plain type standing in for Firestore cache internals (library internal; never created by a screen).
package cache;

public class CacheSink {
    public void write(String a0, java.util.Map a1, boolean a2) {}
}
