package app.log;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

/**
 * Writes the signed-in agent's users/{uid} record after login or sign-up. A new record gets uid,
 * email and signup_time; every write sets last_login. Other fields (payment_date and the agent's
 * settings) are never touched.
 */
public final class UserWriteLog {

    public static Task<Void> write(Context context) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        final DocumentReference document = FirebaseFirestore.getInstance().collection("users").document(user.getUid());
        final Map<String, Object> data = new HashMap<>();
        data.put("last_login", FieldValue.serverTimestamp());
        final String uid = user.getUid();
        final String email = user.getEmail();
        return document.get().continueWithTask(task -> {
            DocumentSnapshot snapshot = task.getResult();
            if (snapshot != null && snapshot.exists()) {
                return document.update(data);
            }
            data.put("uid", uid);
            data.put("email", email);
            data.put("signup_time", FieldValue.serverTimestamp());
            return document.set(data);
        });
    }

    public static Task<Void> writeUser(Context context) {
        return write(context);
    }
}
