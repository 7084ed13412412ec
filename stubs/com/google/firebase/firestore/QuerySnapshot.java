// Stands in for Firestore's QuerySnapshot: the documents a query found, in order.
package com.google.firebase.firestore;

import java.util.Iterator;
import java.util.List;

public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {
    private final List<QueryDocumentSnapshot> documents;

    public QuerySnapshot(List<QueryDocumentSnapshot> documents) {
        this.documents = documents;
    }

    public int size() {
        return documents.size();
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }

    @Override
    public QuerySnapshotIterator iterator() {
        return new QuerySnapshotIterator(documents.iterator());
    }

    /** The snapshot's iterator: it is the wrapped iterator over the documents. */
    public static final class QuerySnapshotIterator implements Iterator<QueryDocumentSnapshot> {
        public final Iterator<QueryDocumentSnapshot> it;

        public QuerySnapshotIterator(Iterator<QueryDocumentSnapshot> it) {
            this.it = it;
        }

        @Override
        public boolean hasNext() {
            return it.hasNext();
        }

        @Override
        public QueryDocumentSnapshot next() {
            return it.next();
        }
    }
}
