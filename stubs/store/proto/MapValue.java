// Plain type standing in for Firestore protobuf value internals (library internal; never created by a screen).
package store.proto;

public class MapValue {
    public java.util.Map getFieldsMap() { return null; }
}
