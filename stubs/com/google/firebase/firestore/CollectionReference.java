// Stands in for Firestore's CollectionReference: documents by id, and add with a new id. i(id) stays beside
// document(id) for the start-up payment check's read of the users document.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.Map;

public class CollectionReference extends Query {
    private static final SecureRandom random = new SecureRandom();

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    public DocumentReference document(String id) {
        return new DocumentReference(firestore, path, id);
    }

    /** document under another name: CompleteHandler's start-up check calls it. */
    public DocumentReference i(String id) {
        return document(id);
    }

    public Task<DocumentReference> add(Map<?, ?> data) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder id = new StringBuilder();
        for (int n = 0; n < 20; n++) {
            id.append(chars.charAt(random.nextInt(chars.length())));
        }
        DocumentReference ref = document(id.toString());
        ref.set(data);
        return Tasks.forResult(ref);
    }
}
