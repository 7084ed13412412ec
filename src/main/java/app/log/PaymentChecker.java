package app.log;

import app.session.UserSession;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;

import timestamps.DateRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the server's copy of the agent's payment date (users/{uid}.payment_date) in step with the
 * date the start-up payment check settled on; also the log tag of that check.
 */
public final class PaymentChecker {

    public static Task<Void> forDate(DateRequest date) {
        Map<String, Object> data = new HashMap<>();
        data.put("payment_date", date);
        return FirebaseFirestore.getInstance().collection("users").document(UserSession.getUserId()).update(data);
    }
}
