package app.log;

import android.content.Context;

import app.session.UserSession;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.FieldValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Writes the signed-in agent's users/{uid} record after login or sign-up. A new record gets uid,
 * email, phone_number (the key its backups carry as user) and signup_time; every write sets last_login. Other fields (payment_date and the agent's
 * settings) are never touched, and nothing is written when the record cannot be read.
 */
public final class UserWriteLog {

    public static Task<Void> writeUser(Context context) {
        final String uid = UserSession.getUserId();
        final String email = FirebaseAuth.getInstance().getCurrentUser().getEmail();
        final DocumentReference document = FirebaseFirestore.getInstance().collection("users").document(uid);
        // Source 2 reads the server's copy.
        return document.get(2).continueWithTask(new Continuation<QueryDocumentSnapshot, Task<Void>>() { @Override public Task<Void> then(Task<QueryDocumentSnapshot> task) {
            if (!task.isSuccessful()) {
                return Tasks.forException(task.getException());
            }
            if (task.getResult().exists()) {
                return document.update(FieldValue.SERVER_TIMESTAMP_INSTANCE, "last_login");
            }
            Map<String, Object> data = new HashMap<>();
            data.put("uid", uid);
            data.put("email", email);
            data.put("phone_number", UserSession.getPhoneNumber());
            data.put("signup_time", FieldValue.SERVER_TIMESTAMP_INSTANCE);
            data.put("last_login", FieldValue.SERVER_TIMESTAMP_INSTANCE);
            return document.set(data);
        }});
    }
}
