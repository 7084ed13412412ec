// Plain type standing in for Firestore model internals (library internal; never created by a screen).
package store.model;

public class Values {
    public static Values maxValueType;
    public static com.google.firestore.v1.Value sentinelValue;
    public static boolean isVectorValue(com.google.firestore.v1.Value a0) { return false; }
}
