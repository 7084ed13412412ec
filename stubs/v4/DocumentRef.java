// Stands in for Firestore's DocumentReference under another name.
package v4;

import com.google.firebase.firestore.FirebaseFirestore;

public class DocumentRef extends DocumentReference {
    public DocumentRef(FirebaseFirestore firestore, String path, String id) {
        super(firestore, path, id);
    }
}
