// Stands in for Firestore's QuerySnapshot under another name.
package v4;

import java.util.List;
import com.google.firebase.firestore.QueryDocumentSnapshot;

public class QueryResult extends FeedItemList {
    public QueryResult(List<QueryDocumentSnapshot> documents) {
        super(documents);
    }
}
