// Plain type standing in for Firestore protobuf value internals (library internal; never created by a screen).
package store.proto;

public class MapValueRef {
    public java.util.Map fields() { return null; }
}
