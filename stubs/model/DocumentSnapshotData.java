// Stands in for Firestore's model Document: data maps each field to its stored Value.
package model;

import java.util.HashMap;
import java.util.Map;

import values.FieldValueRef;

public class DocumentSnapshotData {
    public final Map<String, FieldValueRef> data = new HashMap<>();

    public DocumentSnapshotData(Map<String, Object> fields) {
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            data.put(e.getKey(), new FieldValueRef(e.getValue()));
        }
    }
}
