// Stands in for the iterator of Firestore's QuerySnapshot (obfuscated name): b is the wrapped iterator.
package com.google.protobuf;

import java.util.Iterator;

import v4.QueryDocumentData;

public final class p0_2 implements Iterator<QueryDocumentData> {
    public final Iterator<QueryDocumentData> b;

    public p0_2(Iterator<QueryDocumentData> b) {
        this.b = b;
    }

    @Override
    public boolean hasNext() {
        return b.hasNext();
    }

    @Override
    public QueryDocumentData next() {
        return b.next();
    }
}
