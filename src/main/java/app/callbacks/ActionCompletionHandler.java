/*
 * Handles a finished Play services Task for one of several screens, chosen by the integer kind
 * given at construction: 0 for a password reset, 1 for an SMS code verification, 2 for a referral
 * cash request, 3 for a remote monitoring user document, and any other value to release a
 * CountDownLatch. The target object is cast to the type its kind expects, so the two constructor
 * arguments have to agree or onComplete throws ClassCastException. Each branch updates the
 * target's views, analytics, toasts or logs and ends the call, so no branch falls through to
 * another.
 */
package app.callbacks;

import app.ui2.PhoneVerifyClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.belvotia.ussd.activity.MainActivity;
import com.belvotia.ussd.activity.ReferralsCashActivity;
import com.belvotia.ussd.activity.non_google_login.PasswordResetActivity;
import com.belvotia.ussd.activity.remote_monitoring.RemoteMonitoredUsersActivity;

import app.log.AppLogger;
import app.log.UiMessages;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

import com.google.firebase.firestore.DocumentData;

public final class ActionCompletionHandler implements OnCompleteListener {

    /**
     * Selects the branch in onComplete; any value other than 0 to 3, negative ones included,
     * reaches the latch branch.
     */
    public final int kind;
    /**
     * Receiver of the outcome; its runtime type must match what the kind's branch casts it to.
     */
    public final Object target;

    public ActionCompletionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onComplete(Task task) {
        Object target = this.target;
        switch (kind) {
            case 0:
                PasswordResetActivity activity = (PasswordResetActivity) target;
                // Loading is cleared before the outcome check, so the spinner stops on success and
                // on failure alike.
                activity.setLoading(false);
                if (task.isSuccessful()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("TYPE", "PASSWORD RESET");
                    bundle.putString("STATUS", "SUCCESS");
                    // Success and failure log the same event name and TYPE and differ only in
                    // STATUS, so both outcomes of one action can be counted together.
                    activity.analytics.logEvent("non_google_service_login", bundle);
                    UiMessages.show(activity.getApplicationContext(), "Password reset link sent to your email.");
                    AppLogger.debug(ActionCompletionHandler.class, "Password reset email sent.");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("TYPE", "PASSWORD RESET");
                    bundle.putString("STATUS", "FAILED");
                    activity.analytics.logEvent("non_google_service_login", bundle);
                    UiMessages.show(activity.getApplicationContext(), "Password reset failed. Check your email and internet connection and try again.");
                    AppLogger.error(ActionCompletionHandler.class, "Password reset failed.");
                }
                return;
            case 1:
                PhoneVerifyClickListener listener = (PhoneVerifyClickListener) target;
                // Hidden before the outcome check, so the progress indicator goes away on both
                // outcomes.
                listener.progressIndicator.setVisibility(View.GONE);
                if (!task.isSuccessful()) { // Task failed with an exception
                    // Assumes a failed task carries an exception; its message goes only to the
                    // debug log, while the user sees a generic connection message.
                    String error = task.getException().getMessage();
                    AppLogger.debug(MainActivity.class, "attempt to verify by sms code failed. " + error);
                    Toast.makeText(listener.mainActivity,
                                    "Failed to connect to server. Please check your internet connection and try again",
                                    Toast.LENGTH_LONG)
                            .show();
                } else {
                    // The result is read as a map of strings. A code takes priority over a failure
                    // reason, and a map with neither key gives the generic retry message. Example:
                    // a map holding verificationCode=4821 shows that code in the status view and
                    // logs verify_phone_location with method SMS_CODE_VERIFICATION.
                    HashMap<String, String> result = (HashMap<String, String>) task.getResult();

                    if (result.get("verificationCode") != null) {
                        // The method key is written into the listener's own extras bundle, which
                        // is then passed as the event parameters.
                        listener.extras.putString("method", "SMS_CODE_VERIFICATION");
                        listener.mainActivity.analytics.logEvent("verify_phone_location", listener.extras);
                        String code = result.get("verificationCode");
                        listener.statusView.setText("Customer verification code is: " + code);
                    } else if (result.get("failedReason") != null) {
                        UiMessages.show(listener.mainActivity.getApplicationContext(), "Verification failed with reason: "
                                + result.get("failedReason"));
                    } else {
                        UiMessages.show(listener.mainActivity.getApplicationContext(), "Oops something went wrong. Try again");
                    }
                }
                return;
            case 2:
                boolean isSuccessful = task.isSuccessful();
                ReferralsCashActivity cashActivity = (ReferralsCashActivity) target;
                if (!isSuccessful) {
                    Exception exception = task.getException();
                    Toast.makeText(cashActivity,
                            "Sorry, something went wrong. Please try again later.",
                            Toast.LENGTH_LONG).show();
                    AppLogger.error(null, "Task was not successful. exception=" + exception);
                } else {
                    HashMap<String, String> result = (HashMap<String, String>) task.getResult();
                    String status = result.get("status");
                    String messageForUser = result.get("messageForUser");
                    // Only a SUCCESS status changes anything; any other status, including a
                    // missing one, leaves the screen as it is with no message.
                    if ("SUCCESS".equals(status)) {
                        Toast.makeText(cashActivity, messageForUser, Toast.LENGTH_LONG).show();
                        // Finishing and then starting the activity's own intent reopens the screen
                        // with the same extras, so it shows fresh data after the request.
                        cashActivity.finish();
                        cashActivity.startActivity(cashActivity.getIntent());
                    }
                }
                return;
            case 3:
                boolean isLoaded = task.isSuccessful();
                RemoteMonitoredUsersActivity usersActivity = (RemoteMonitoredUsersActivity) target;
                if (isLoaded) {
                    DocumentData snapshot = (DocumentData) task.getResult();
                    // A missing document returns early and leaves the current text and card
                    // untouched, instead of the Status Unknown state set below.
                    if (!snapshot.exists()) {
                        return;
                    }
                    // Only a present remotely_monitored_by field shows the card; an existing
                    // document without it falls through to the Status Unknown reset, as does a
                    // failed task.
                    if (snapshot.contains("remotely_monitored_by")) {
                        usersActivity.emptyText.setText(snapshot.getString("remotely_monitored_by"));
                        usersActivity.userCard.setVisibility(View.VISIBLE);
                        return;
                    }
                } else {
                    UiMessages.show(usersActivity.getApplicationContext(), "Could not perform operation. Check your internet connection and try again.");
                    String error = String.valueOf(task.getException());
                    AppLogger.error(RemoteMonitoredUsersActivity.class, "Error: " + error);
                }
                usersActivity.emptyText.setText("Status Unknown");
                usersActivity.userCard.setVisibility(View.GONE);
                return;
            // Counts the latch down whatever the task's outcome, so a thread waiting on it
            // proceeds after success and failure alike.
            default:
                ((CountDownLatch) target).countDown();
        }
    }
}
