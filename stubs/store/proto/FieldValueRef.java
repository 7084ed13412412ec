// Plain type standing in for Firestore protobuf value internals (library internal; never created by a screen).
package store.proto;

public class FieldValueRef {
    public ArrayValueRef arrayValue() { return null; }
    public boolean booleanValue() { return false; }
    public com.google.protobuf.k_2 bytesValue() { return null; }
    public double doubleValue() { return 0d; }
    public store.geo.GeoCoordinate geoPointValue() { return null; }
    public double integerValue() { return 0d; }
    public MapValueRef mapValue() { return null; }
    public String referenceValue() { return null; }
    public String stringValue() { return null; }
    public com.google.protobuf.z0_2 timestampValue() { return null; }
    public int typeCase() { return 0; }
}
