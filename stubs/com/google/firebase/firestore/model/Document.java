// Stands in for Firestore's model Document: value holds each field as its stored Value.
package com.google.firebase.firestore.model;

import java.util.Map;

public class Document {
    public final ObjectValue value;

    public Document(Map<String, Object> fields) {
        value = new ObjectValue(fields);
    }
}
