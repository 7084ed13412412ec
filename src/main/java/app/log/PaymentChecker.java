package app.log;

import app.session.UserSession;
import app.time.DateRequest;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;

/**
 * Keeps the server's copy of the agent's payment date (users/{uid}.payment_date) in step with the
 * date the start-up payment check settled on; also the log tag of that check.
 */
public final class PaymentChecker {

    public static Task<Void> forDate(DateRequest date) {
        return FirebaseFirestore.getInstance().collection("users").document(UserSession.getUserId())
                .update(date, "payment_date");
    }
}
