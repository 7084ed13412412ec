// Plain type standing in for AndroidX SafeIterableMap internals (library internal; never created by a screen).
package iteration;

public class SafeMapIterator {
    public boolean hasNext() { return false; }
    public Object next() { return null; }
}
