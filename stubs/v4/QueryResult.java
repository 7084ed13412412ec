// Stands in for Firestore's QuerySnapshot under another name.
package v4;

import java.util.List;

public class QueryResult extends FeedItemList {
    public QueryResult(List<QueryDocumentData> documents) {
        super(documents);
    }
}
