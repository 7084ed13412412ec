// Stands in for Firestore's DocumentReference under its obfuscated name and members.
package v4;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Map;

public class h extends DocumentRef {
    public h(FirebaseFirestore firestore, String path, String id) {
        super(firestore, path, id);
    }

    public Task<Void> a() {
        return delete();
    }

    public Task<QueryDocumentData> b(int source) {
        return get(source);
    }

    public Task<Void> c(Map<?, ?> data) {
        return set(data);
    }

    public Task<Void> d(Object value, String field, Object... more) {
        return update(value, field, more);
    }
}
