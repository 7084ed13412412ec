// Plain type standing in for a library internal (library internal; never created by a screen).
package store.proto;

public class MapValueRef {
    public java.util.Map fields() { return null; }
}
