// Stands in for Firestore's DocumentSnapshot (the name DocumentData stays, the payment check reads it): one document as read from the store, fields by type.
package com.google.firebase.firestore;

import app.time.DateRequest;

import com.google.firebase.firestore.model.Document;

import java.util.Map;

public class DocumentData {
    public final FirebaseFirestore firestore;
    public final String id;
    /** The fields, or null when the document does not exist. */
    final Map<String, Object> fields;
    /** The stored document, or null when it does not exist. */
    public final Document doc;

    public DocumentData(FirebaseFirestore firestore, String id, Map<String, Object> fields) {
        this.firestore = firestore;
        this.id = id;
        this.fields = fields;
        this.doc = fields == null ? null : new Document(fields);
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

    public DateRequest getTimestamp(String field) {
        return (DateRequest) get(field);
    }

    /** How a field awaiting its server time reads; the store writes the time at once, so it never matters. */
    public enum ServerTimestampBehavior {
        NONE;

        public static final ServerTimestampBehavior DEFAULT = NONE;
    }

    @Override
    public String toString() {
        return "DocumentSnapshot{key=" + id + ", data=" + fields + "}";
    }
}
