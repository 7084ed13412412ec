// Stands in for Firestore's CollectionReference: documents by id, and add with a new id.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.Map;

import v4.h;

public class CollectionReference extends Query {
    private static final SecureRandom random = new SecureRandom();

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    public h document(String id) {
        return new h(firestore, path, id);
    }

    public h i(String id) {
        return document(id);
    }

    public Task<h> add(Map<?, ?> data) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder id = new StringBuilder();
        for (int n = 0; n < 20; n++) {
            id.append(chars.charAt(random.nextInt(chars.length())));
        }
        h ref = document(id.toString());
        ref.set(data);
        return Tasks.forResult(ref);
    }

    public Task<h> h(Map<?, ?> data) {
        return add(data);
    }
}
