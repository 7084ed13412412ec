// Stands in for Firestore's QuerySnapshot: the documents a query found, in order.
package v4;

import com.google.protobuf.p0_2;

import java.util.List;

public class FeedItemList implements Iterable<QueryDocumentData> {
    private final List<QueryDocumentData> documents;

    public FeedItemList(List<QueryDocumentData> documents) {
        this.documents = documents;
    }

    public int size() {
        return documents.size();
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }

    @Override
    public p0_2 iterator() {
        return new p0_2(documents.iterator());
    }
}
