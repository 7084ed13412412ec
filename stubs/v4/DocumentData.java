// Stands in for Firestore's DocumentSnapshot: one document as read from the store, fields by type.
package v4;

import app.time.DateRequest;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Map;

import model.DocumentSnapshotData;

public class DocumentData {
    public final FirebaseFirestore firestore;
    public final String id;
    /** The fields, or null when the document does not exist. */
    final Map<String, Object> fields;
    public final DocumentSnapshotData document;

    public DocumentData(FirebaseFirestore firestore, String id, Map<String, Object> fields) {
        this.firestore = firestore;
        this.id = id;
        this.fields = fields;
        this.document = fields == null ? null : new A4.m_2(fields);
    }

    public boolean exists() {
        return fields != null;
    }

    public String getId() {
        return id;
    }

    public Map<String, Object> getData() {
        return fields == null ? null : new java.util.LinkedHashMap<>(fields);
    }

    public boolean contains(String field) {
        return fields != null && fields.containsKey(field);
    }

    public Object get(String field) {
        return fields == null ? null : fields.get(field);
    }

    /** get(field, type) with the type first. */
    public <T> T get(Class<T> type, String field) {
        return type.cast(get(field));
    }

    public <T> T getValue(Class<T> type, String field) {
        return get(type, field);
    }

    public String getString(String field) {
        return (String) get(field);
    }

    public Long getLong(String field) {
        Number n = (Number) get(field);
        return n == null ? null : n.longValue();
    }

    public Double getDouble(String field) {
        Number n = (Number) get(field);
        return n == null ? null : n.doubleValue();
    }

    public Double getNumber(String field) {
        return getDouble(field);
    }

    public DateRequest getTimestamp(String field) {
        return (DateRequest) get(field);
    }

    @Override
    public String toString() {
        return "DocumentSnapshot{key=" + id + ", data=" + fields + "}";
    }
}
