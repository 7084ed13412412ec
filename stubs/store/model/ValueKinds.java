// Plain type standing in for Firestore model internals (library internal; never created by a screen).
package store.model;

public class ValueKinds {
    public static ValueKinds maxValueType;
    public static store.proto.FieldValueRef sentinelValue;
    public static boolean isVectorValue(store.proto.FieldValueRef a0) { return false; }
}
