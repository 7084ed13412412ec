// Stands in for Firestore's QueryDocumentSnapshot under another name; every snapshot of the store is one.
package v4;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Map;

public class DocumentEntry extends B_2 {
    public DocumentEntry(FirebaseFirestore firestore, String id, Map<String, Object> fields) {
        super(firestore, id, fields);
    }
}
