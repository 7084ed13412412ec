// Stands in for Firebase Firestore: one in-memory document store for the process. c() and b(path) stay
// beside getInstance() and collection(path) for the start-up payment check's read of the users document.
package com.google.firebase.firestore;

import app.time.DateRequest;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.emulators.EmulatedServiceSettings;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    private static final FirebaseFirestore instance = new FirebaseFirestore();

    /** Collection path to document id to fields. */
    final Map<String, Map<String, Map<String, Object>>> collections = new HashMap<>();

    public final FirestoreClientProvider clientProvider = new FirestoreClientProvider();
    public EmulatedServiceSettings emulatorSettings;
    public FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();

    public static FirebaseFirestore getInstance() {
        return instance;
    }

    /** getInstance under another name: CompleteHandler's start-up check and PaystackActivity call it. */
    public static FirebaseFirestore c() {
        return instance;
    }

    public static FirebaseFirestoreSettings mergeEmulatorSettings(FirebaseFirestoreSettings settings, EmulatedServiceSettings emulator) {
        return settings;
    }

    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        this.settings = settings;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    /** collection under another name: CompleteHandler's start-up check calls it. */
    public CollectionReference b(String path) {
        return collection(path);
    }

    synchronized Map<String, Map<String, Object>> docs(String path) {
        return collections.computeIfAbsent(path, k -> new LinkedHashMap<>());
    }

    /** Writes fields into a document: a set replaces it, an update needs it to exist. */
    public synchronized Task<Void> write(String path, String id, Map<?, ?> fields, boolean update) {
        Map<String, Map<String, Object>> docs = docs(path);
        Map<String, Object> old = docs.get(id);
        if (update && old == null) {
            return Tasks.forException(new DocumentException("NOT_FOUND: No document to update: " + path + "/" + id, "NOT_FOUND"));
        }
        Map<String, Object> doc = update ? new LinkedHashMap<>(old) : new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : fields.entrySet()) {
            String field = (String) e.getKey();
            Object value = value(e.getValue(), doc.get(field));
            if (value instanceof FieldValue) {
                doc.remove(field);
            } else {
                doc.put(field, value);
            }
        }
        docs.put(id, doc);
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> delete(String path, String id) {
        docs(path).remove(id);
        return Tasks.forResult(null);
    }

    public synchronized Map<String, Object> read(String path, String id) {
        Map<String, Object> doc = docs(path).get(id);
        return doc == null ? null : new LinkedHashMap<>(doc);
    }

    /** The stored form of a value: whole numbers as Long, fractions as Double, dates as Timestamps. */
    static Object value(Object v, Object old) {
        if (v instanceof FieldValue) {
            return ((FieldValue) v).applyTo(old);
        }
        if (v instanceof Integer || v instanceof Short || v instanceof Byte) {
            return ((Number) v).longValue();
        }
        if (v instanceof Float) {
            return ((Float) v).doubleValue();
        }
        if (v instanceof Date) {
            return new DateRequest((Date) v);
        }
        if (v instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object o : (List<?>) v) {
                list.add(value(o, null));
            }
            return list;
        }
        if (v instanceof Map) {
            Map<Object, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                map.put(e.getKey(), value(e.getValue(), null));
            }
            return map;
        }
        return v;
    }

    /** Orders stored values of one kind: numbers, strings, booleans and timestamps. */
    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof DateRequest && b instanceof DateRequest) {
            return a.equals(b) ? 0 : ((DateRequest) a).toDate().compareTo(((DateRequest) b).toDate());
        }
        return ((Comparable<Object>) a).compareTo(b);
    }
}
