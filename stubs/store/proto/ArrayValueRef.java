// Plain type standing in for Firestore protobuf value internals (library internal; never created by a screen).
package store.proto;

public class ArrayValueRef {
    public int size() { return 0; }
    public Object values() { return null; }
}
