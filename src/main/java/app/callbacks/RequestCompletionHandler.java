/*
 * Handles completed tasks for four screens, picked by the kind given with the ActivityHost: 0 for
 * email sign-up, 1 for reporting that the referral requirement was met, 2 for loading payout
 * requests, and any other value for loading remotely monitored users. The host is cast to the
 * screen its kind expects. A successful sign-up chains a user write whose outcome reaches
 * listeners built on this handler with codes 5 and 6, and a loaded users list chains a read of the
 * current user's document handled by ActionCompletionHandler kind 3, so one refresh runs two
 * requests in sequence.
 */
package app.callbacks;

import app.ui.handlers.TaskSuccessListener;
import app.ui.handlers.TaskFailureListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QuerySnapshot.QuerySnapshotIterator;
import com.belvotia.ussd.activity.MainActivity;
import com.belvotia.ussd.activity.ReferralsCashActivity;
import com.belvotia.ussd.activity.non_google_login.SignUpActivity;
import com.belvotia.ussd.activity.remote_monitoring.RemoteMonitoredUsersActivity;

import app.log.AppLogger;
import app.log.UiMessages;
import app.log.UserWriteLog;

import base.ActivityHost;

import java.util.HashMap;
import java.util.Iterator;

import app.session.UserSession;

import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

public final class RequestCompletionHandler implements OnCompleteListener {

    /**
     * Selects the branch; values other than 0, 1 and 2 all reach the monitored users branch.
     */
    public final int kind;
    public final ActivityHost target;

    public RequestCompletionHandler(ActivityHost host, int kind) {
        this.kind = kind;
        this.target = host;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onComplete(Task task) {
        ActivityHost target = this.target;
        switch (kind) {
            case 0:
                if (task.isSuccessful()) {
                    AppLogger.debug(RequestCompletionHandler.class, "createUserWithEmail:success");
                    // Success leaves loading on here; the chained user write decides what follows
                    // through the success and failure listeners that receive this handler with
                    // codes 5 and 6.
                    UserWriteLog.writeUser(((SignUpActivity) target).getApplicationContext())
                            .addOnSuccessListener(new TaskSuccessListener(this, 5))
                            .addOnFailureListener(new TaskFailureListener(this, 6));
                } else {
                    SignUpActivity activity = (SignUpActivity) target;
                    Bundle bundle = new Bundle();
                    bundle.putString("TYPE", "SIGN UP");
                    bundle.putString("STATUS", "FAILED");
                    // Uses the same event name as login and password reset, told apart by TYPE
                    // SIGN UP.
                    activity.analytics.logEvent("non_google_service_login", bundle);
                    activity.setLoading(false);
                    // If sign up fails, display a message to the user.
                    AppLogger.error(RequestCompletionHandler.class, "createUserWithEmail:failure");
                    UiMessages.show(activity.getApplicationContext(), "Sign up failed, check your email, password and internet connection and try again.");
                }
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) target;
                if (!task.isSuccessful()) { // Task failed with an exception
                    // Assumes a failed task carries an exception; its message is only logged, and
                    // the user is told to check the connection and restart.
                    String error = task.getException().getMessage();
                    AppLogger.debug(MainActivity.class, "attempt to report requirement satisfaction for referral failed. " + error);
                    Toast.makeText(mainActivity,
                            "Failed to record that you have met the referral program requirements. "
                                    + "Please check your internet connection and restart the app",
                            Toast.LENGTH_LONG)
                            .show();
                } else {
                    // The pending report flag is cleared as soon as the call succeeds, before the
                    // status is read, so it stays cleared even when the returned status is not
                    // SUCCESS.
                    SharedPreferences.Editor editor = mainActivity.getSharedPreferences("MPrefs", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("REFERRAL_PROGRAM_NEED_TO_REPORT_TO_SERVER_AGENT_HAS_COMPLETED_MINIMUM_TRANSACTIONS",
                            false);
                    // commit writes synchronously, so the flag is stored before the result is
                    // examined.
                    editor.commit();
                    HashMap<String, Object> result = (HashMap<String, Object>) task.getResult();
                    if ("SUCCESS".equals(result.get("status"))) {
                        // messageForUser is cast to CharSequence, so the result map must hold it
                        // as a string or the cast throws.
                        Toast.makeText(mainActivity, (CharSequence) result.get("messageForUser"), Toast.LENGTH_LONG).show();
                    } else {
                        AppLogger.error(MainActivity.class, "the server check was not successful");
                    }
                }
                return;
            case 2:
                boolean success = task.isSuccessful();
                ReferralsCashActivity cashActivity = (ReferralsCashActivity) target;
                // Runs before the outcome check, so the refresh indicator stops on both success
                // and failure.
                cashActivity.refreshLayout.setRefreshing(false); // stops swipe refresh.
                if (success) {
                    AppLogger.debug(ReferralsCashActivity.class,
                            "Successfully checked for payout requests..");
                    // Documents are appended to the activity's item list, which this branch does
                    // not clear, so entries already present stay ahead of the new ones.
                    Iterator iterator = ((QuerySnapshot) task.getResult()).iterator();
                    while (true) {
                        QuerySnapshotIterator entries = (QuerySnapshotIterator) iterator;
                        // Steps through the snapshot's documents via the iterator's inner it field
                        // and stops once it has no more.
                        if (!entries.it.hasNext()) {
                            break;
                        }
                        QueryDocumentSnapshot entry = (QueryDocumentSnapshot) entries.next();
                        String hasRequest = String.valueOf(entry.getData());
                        AppLogger.debug(ReferralsCashActivity.class, "Has request=" + hasRequest);
                        cashActivity.items.add(entry);
                    }
                    // One notify after all appends redraws the list once instead of per document.
                    cashActivity.adapter.notifyDataSetChanged();

                    // Visibility follows the list size after appending, so an empty result still
                    // shows the list if earlier items remain in it.
                    if (cashActivity.items.size() == 0) {
                        cashActivity.totalText.setVisibility(View.GONE);
                        // Hide recyclerview
                        cashActivity.recyclerView.setVisibility(View.GONE);
                    } else {
                        cashActivity.totalText.setVisibility(View.VISIBLE);
                        // Show recyclerview
                        cashActivity.recyclerView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Assumes a failed task carries an exception; the failure is only logged, with
                    // no message for the user.
                    AppLogger.error(ReferralsCashActivity.class, task.getException().getMessage());
                }
                return;
            default:
                RemoteMonitoredUsersActivity usersActivity = (RemoteMonitoredUsersActivity) target;
                usersActivity.swipeRefresh.setRefreshing(false); // stops swipe refresh.
                if (task.isSuccessful()) {
                    Iterator iterator = ((QuerySnapshot) task.getResult()).iterator();
                    while (true) {
                        QuerySnapshotIterator entries = (QuerySnapshotIterator) iterator;
                        if (!entries.it.hasNext()) {
                            break;
                        }
                        QueryDocumentSnapshot entry = (QueryDocumentSnapshot) entries.next();
                        usersActivity.users.add(entry);
                    }
                    usersActivity.adapter.notifyDataSetChanged();

                    // The document read starts only after the list query succeeds; it fetches the
                    // current user's document under users, and ActionCompletionHandler kind 3
                    // fills in or hides the card from it.
                    usersActivity.firestore.collection("users")
                            .document(UserSession.currentUserId())
                            .get(1)
                            .addOnCompleteListener(new ActionCompletionHandler(usersActivity, 3));
                    AppLogger.debug(usersActivity.getClass(), "Got requests.");
                } else {
                    AppLogger.error(usersActivity.getClass(), task.getException().getMessage());
                    // A failed list query shows this message and skips the document read, so the
                    // card stays as it was.
                    UiMessages.show(usersActivity, "Sorry, something went wrong. Please ensure your internet is on and try again.");
                }
        }
    }
}
