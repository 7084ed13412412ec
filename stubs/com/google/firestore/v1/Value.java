// Stands in for Firestore's protobuf Value: value holds the field's value as the app reads it. The typed
// getters are those of the index writer (tips.ViewUtilsBase), which no screen reaches; they return nothing.
package com.google.firestore.v1;

public class Value {
    public final Object value;

    public Value(Object value) {
        this.value = value;
    }

    public store.proto.ArrayValue getArrayValue() { return null; }
    public boolean getBooleanValue() { return false; }
    public com.google.protobuf.ByteString getBytesValue() { return null; }
    public double getDoubleValue() { return 0d; }
    public store.geo.LatLng getGeoPointValue() { return null; }
    public double getIntegerValue() { return 0d; }
    public store.proto.MapValue getMapValue() { return null; }
    public String getReferenceValue() { return null; }
    public String getStringValue() { return null; }
    public com.google.protobuf.Timestamp getTimestampValue() { return null; }
    public int getValueTypeCase() { return 0; }
}
