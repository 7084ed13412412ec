/*
 * Dispatches a finished Task to one of five behaviours, chosen by the kind given with the target:
 * 0 for email login, 1 for loading the feed, 2 for fetching referral earnings, 3 for building
 * marketplace tag chips, and any other value for resuming a TaskContinuation. The first four
 * update their target screen and some start further work: login chains a user write, the feed goes
 * on to load the user's likes, and a successful earnings fetch loads the referrals list. The last
 * branch turns the task's outcome into a continuation result, so a suspended caller resumes with a
 * value, a failure or a cancellation.
 */
package app.callbacks;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.chip.Chip;
import com.google.firebase.firestore.QuerySnapshot.QuerySnapshotIterator;
import com.belvotia.ussd.R;
import com.belvotia.ussd.activity.FeedActivity;
import com.belvotia.ussd.activity.ReferralsCashActivity;
import com.belvotia.ussd.activity.non_google_login.EmailPasswordLoginActivity;

import app.log.AppLogger;
import app.log.UiMessages;
import app.log.DispatchHolder;
import app.log.UserWriteLog;
import runtime.result.FailureResults;

import java.util.HashMap;
import java.util.Iterator;

import runtime.coroutines.TaskContinuation;

import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import app.marketplace.ui.MarketFragment;

public final class TaskCompletionHandler implements OnCompleteListener {

    /**
     * Selects the branch; any value other than 0 to 3 treats the target as a TaskContinuation.
     */
    public final int kind;
    public final Object target;

    public TaskCompletionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onComplete(Task task) {
        Object target = this.target;
        switch (kind) {
            case 0:
                if (task.isSuccessful()) {
                    AppLogger.debug(TaskCompletionHandler.class, "signInWithEmail:success");
                    // Success leaves loading on and starts the user write; its outcome reaches
                    // TaskSuccessHandler and FailureHandler built on this handler with codes 5 and
                    // 6.
                    UserWriteLog.writeUser(((EmailPasswordLoginActivity) target).getApplicationContext())
                            .addOnSuccessListener(new TaskSuccessHandler(this, 5))
                            .addOnFailureListener(new FailureHandler(this, 6));
                } else {
                    EmailPasswordLoginActivity activity = ((EmailPasswordLoginActivity) target);
                    Bundle bundle = new Bundle();
                    bundle.putString("TYPE", "LOGIN");
                    bundle.putString("STATUS", "FAILED");
                    // Uses the same event name as sign-up and password reset, told apart by TYPE
                    // LOGIN.
                    activity.analytics.logEvent("non_google_service_login", bundle);
                    activity.setLoading(false);
                    // If sign in fails, display a message to the user.
                    AppLogger.error(TaskCompletionHandler.class, "signInWithEmail:failure");
                    UiMessages.show(activity.getApplicationContext(), "Login failed, check your email, password and internet connection and try again.");
                }
                return;
            case 1:
                boolean success = task.isSuccessful();
                FeedActivity feedActivity = (FeedActivity) target;
                // Runs before the outcome check, so the refresh indicator stops on both success
                // and failure.
                feedActivity.swipeRefresh.setRefreshing(false); // stops swipe refresh.
                if (success) {
                    // Documents are appended to the feed list, which this branch does not clear,
                    // so items from an earlier load stay in it.
                    Iterator iterator = ((QuerySnapshot) task.getResult()).iterator();
                    while (true) {
                        QuerySnapshotIterator entries = (QuerySnapshotIterator) iterator;
                        if (!entries.it.hasNext()) {
                            break;
                        }
                        QueryDocumentSnapshot entry = (QueryDocumentSnapshot) entries.next();
                        feedActivity.feedItems.add(entry);
                    }
                    AppLogger.debug(feedActivity.getClass(), "Got feed.");
                    // After the items are collected, the likes load is started with a
                    // DispatchHolder of code 4 on this handler; this branch itself does not notify
                    // any adapter.
                    FeedActivity.loadUserLikes(feedActivity, new DispatchHolder(this, 4));
                } else {
                    // Assumes a failed task carries an exception; its message is logged and the
                    // user gets a generic connection message.
                    AppLogger.error(feedActivity.getClass(), task.getException().getMessage());
                    UiMessages.show(feedActivity, "Sorry, something went wrong. Please ensure your internet is on and try again.");
                }
                return;
            case 2:
                boolean isSuccessful = task.isSuccessful();
                ReferralsCashActivity cashActivity = (ReferralsCashActivity) target;
                // Hidden before the outcome check, so it goes on failure too.
                cashActivity.progressBar.setVisibility(View.GONE);
                if (!isSuccessful) {
                    Exception exception = task.getException();
                    Toast.makeText(cashActivity,
                            "Sorry, something went wrong. Was not able to fetch latest status from server. Please try again later.",
                            Toast.LENGTH_LONG).show();
                    // The log call passes a null class; the exception is only logged and the user
                    // sees the toast above.
                    AppLogger.error(null, "Task was not successful. exception=" + exception);
                } else {
                    HashMap<String, Object> result = (HashMap<String, Object>) task.getResult();

                    String status = (String) result.get("status");
                    String messageForUser = (String) result.get("messageForUser");
                    // Each of these four values is unboxed through an int cast, so the result map
                    // must hold them as Integer; a missing key or another number type throws
                    // before the status is checked.
                    int earningsEligibleForNewPayoutRequest = (int) result.get("earningsEligibleForNewPayoutRequest");

                    int cashPerReferralAsReferrer = (int) result.get("cashPerReferralAsReferrer");
                    int cashPerReferralAsReferredAgent = (int) result.get("cashPerReferralAsReferredAgent");
                    int minimumReferredAgentTransactions = (int) result.get("minimumReferredAgentTransactions");

                    // Only a SUCCESS status fills the earnings text and referral count, but the
                    // referrals list loads after any successful call.
                    if ("SUCCESS".equals(status)) {
                        TextView app_referrers_earn_cash_from_new_users = cashActivity.findViewById(R.id.app_referrers_earn_cash_from_new_users);
                        // The format arguments go in the order minimum transactions, cash for the
                        // referrer, cash for the referred agent; with values 5, 10 and 20 they are
                        // passed as 5, 10, 20.
                        app_referrers_earn_cash_from_new_users.setText(cashActivity.getString(R.string.app_referrers_earn_cash_from_new_users,
                                minimumReferredAgentTransactions,
                                cashPerReferralAsReferrer,
                                cashPerReferralAsReferredAgent));
                        cashActivity.setReferralCount(earningsEligibleForNewPayoutRequest);
                    }
                    ReferralsCashActivity.loadReferrals(cashActivity);
                }
                return;
            case 3:
                MarketFragment fragment = (MarketFragment) target;
                if (task.isSuccessful()) {
                    Iterator iterator = ((QuerySnapshot) task.getResult()).iterator();
                    while (true) {
                        QuerySnapshotIterator entries = (QuerySnapshotIterator) iterator;
                        if (!entries.it.hasNext()) {
                            break;
                        }
                        String name = ((QueryDocumentSnapshot) entries.next()).getString("name");
                        // A new checkable chip is built per document from its name field and added
                        // to the group, which this branch does not clear, so chips from an earlier
                        // load stay.
                        Chip chip = new Chip(fragment.getContext(), null);
                        chip.setText(name);
                        chip.setChipBackgroundColorResource(R.color.chip_background);
                        chip.setCheckable(true);
                        chip.setTextColor(fragment.getResources().getColor(R.color.chip_text));
                        chip.setEnsureMinTouchTargetSize(false);
                        fragment.chipGroup.addView(chip);
                    }
                    AppLogger.debug(fragment.getContext().getClass(), "Got marketplace tags.");
                } else {
                    AppLogger.error(fragment.getContext().getClass(), task.getException().getMessage());
                    UiMessages.show(fragment.getContext(), "Sorry, something went wrong. Please ensure your internet is on and try again.");
                }
                return;
            default:
                // The exception is checked first; only a task without one is then tested for
                // cancellation.
                final Exception exception = task.getException();
                TaskContinuation continuation = (TaskContinuation) target;
                Object result;
                if (exception == null) {
                    if (task.isCanceled()) {
                        // A cancelled task without an exception cancels the continuation with a
                        // null cause and returns without reading the result.
                        continuation.cancel(null);
                        return;
                    }
                    result = task.getResult();
                    continuation.resumeWith(result);
                } else {
                    // The exception is wrapped by FailureResults.of and handed to the same
                    // resumeWith used for a plain value.
                    result = FailureResults.of(exception);
                    continuation.resumeWith(result);
                }
        }
    }
}
