// Stands in for Firestore's DocumentReference: reads and writes one document of the store. b(int) is kept
// beside get(int) for the users-document read of CompleteHandler's start-up check.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;


public class DocumentReference {
    public final FirebaseFirestore firestore;
    public final String path;
    public final String id;

    public DocumentReference(FirebaseFirestore firestore, String path, String id) {
        this.firestore = firestore;
        this.path = path;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /** get(Source): 1 default, 2 server; both answer from the store. */
    public Task<QueryDocumentSnapshot> get(int source) {
        return Tasks.forResult(new QueryDocumentSnapshot(firestore, id, firestore.read(path, id)));
    }

    /** get(source) under another name: CompleteHandler's start-up check calls it. */
    public Task<QueryDocumentSnapshot> b(int source) {
        return get(source);
    }

    public Task<Void> set(Map<?, ?> data) {
        return firestore.write(path, id, data, false);
    }

    /** update with the first value before its field, then field, value pairs. */
    public Task<Void> update(Object value, String field, Object... more) {
        Map<Object, Object> data = new HashMap<>();
        data.put(field, value);
        for (int n = 0; n + 1 < more.length; n += 2) {
            data.put(more[n], more[n + 1]);
        }
        return firestore.write(path, id, data, true);
    }

    public Task<Void> delete() {
        return firestore.delete(path, id);
    }
}
