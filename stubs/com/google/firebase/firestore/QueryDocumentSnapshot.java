// Stands in for Firestore's QueryDocumentSnapshot; every snapshot of the store is one.
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentData {
    public QueryDocumentSnapshot(FirebaseFirestore firestore, String id, Map<String, Object> fields) {
        super(firestore, id, fields);
    }
}
