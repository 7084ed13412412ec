// Stands in for Firestore's QuerySnapshot: the documents a query found, in order.
package v4;

import com.google.protobuf.p0_2;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.util.List;

public class FeedItemList implements Iterable<QueryDocumentSnapshot> {
    private final List<QueryDocumentSnapshot> documents;

    public FeedItemList(List<QueryDocumentSnapshot> documents) {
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
