// Stands in for the iterator of Firestore's QuerySnapshot (obfuscated name): b is the wrapped iterator.
package com.google.protobuf;

import java.util.Iterator;

import com.google.firebase.firestore.QueryDocumentSnapshot;

public final class p0_2 implements Iterator<QueryDocumentSnapshot> {
    public final Iterator<QueryDocumentSnapshot> b;

    public p0_2(Iterator<QueryDocumentSnapshot> b) {
        this.b = b;
    }

    @Override
    public boolean hasNext() {
        return b.hasNext();
    }

    @Override
    public QueryDocumentSnapshot next() {
        return b.next();
    }
}
