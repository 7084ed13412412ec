// Plain type standing in for Firestore protobuf value internals (library internal; never created by a screen).
package store.proto;

public class ArrayValue {
    public int getValuesCount() { return 0; }
    public Object getValuesList() { return null; }
}
