// Stands in for Firestore's FieldPath: a field name (dotted paths are not split, the app uses none).
package com.google.firebase.firestore;

public class FieldPath {
    public final String internalPath;

    public FieldPath(String internalPath) {
        this.internalPath = internalPath;
    }

    public static FieldPath fromDotSeparatedPath(String path) {
        return new FieldPath(path);
    }
}
