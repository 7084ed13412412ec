// Stands in for Firestore's model ObjectValue: a document's fields, get(path) gives one as a Value.
package com.google.firebase.firestore.model;

import com.google.firestore.v1.Value;

import java.util.HashMap;
import java.util.Map;

public class ObjectValue {
    private final Map<String, Value> fields = new HashMap<>();

    public ObjectValue(Map<String, Object> fields) {
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            this.fields.put(e.getKey(), new Value(e.getValue()));
        }
    }

    /** The field's Value, or null when the document lacks it. */
    public Value get(String path) {
        return fields.get(path);
    }
}
