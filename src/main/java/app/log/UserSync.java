package app.log;

import android.content.Context;

import com.google.firebase.firestore.DocumentData;

/**
 * Copies the agent's sign-up time from the users/{uid} record (signup_time) to MPrefs
 * USER_SIGN_UP_TIME_MILLIS, which the referral check reads.
 */
public final class UserSync {

    public static void updateSignupTime(Context context, DocumentData user) {
        if (user.contains("signup_time")) {
            long signUpTime = user.getTimestamp("signup_time").toDate().getTime();
            context.getSharedPreferences("MPrefs", Context.MODE_PRIVATE).edit()
                    .putLong("USER_SIGN_UP_TIME_MILLIS", signUpTime).apply();
        }
    }
}
