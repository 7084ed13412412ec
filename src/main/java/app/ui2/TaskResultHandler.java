/*
 * Completion listener shared by unrelated asynchronous tasks; the kind code picks the branch, and
 * the loosely typed target and extra fields hold whatever that branch casts them to. The branches
 * refill the feed's liked-post ids, share a post link, fill a post-details screen, total a
 * monitored user's transaction history, grant remote monitoring, open a sign-in or reCAPTCHA link
 * in a custom tab or browser, turn the stored payment due date into a PaymentDueResult, or drop a
 * finished source from a pending set. Each caller must pair the code with objects of the expected
 * classes, or the casts throw ClassCastException.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.util.Linkify;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.firebase_auth_api.zzacl;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.internal.GenericIdpActivity;
import com.google.firebase.auth.internal.RecaptchaActivity;
import com.google.firebase.firestore.QuerySnapshot.QuerySnapshotIterator;
import com.belvotia.ussd.activity.FeedActivity;
import com.belvotia.ussd.activity.PostDetailsActivity;
import com.belvotia.ussd.activity.remote_monitoring.RemoteMonitoredUserHistoryActivity;
import com.belvotia.ussd.activity.remote_monitoring.RemoteMonitoredUsersActivity;

import com.google.firebase.remoteconfig.RemoteConfig;
import androidx.core.content.ContextCompat;
import com.google.firebase.dynamiclinks.internal.ShortDynamicLinkImpl;
import app.log.AppLogger;
import app.log.UiMessages;
import app.monitoring.MonitorRequestClickListener;
import app.payment.PaymentUtils;
import app.time.DateRequest;
import app.log.PaymentChecker;
import prompts.PaymentDueResult;
import app.session.UserSession;
import app.support.CredentialUtils;
import app.tasks.PendingTasks;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import com.google.firebase.firestore.DocumentData;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

/**
 * Completion listener shared by several tasks; {@link #kind} selects which result is handled.
 */
public final class TaskResultHandler implements OnCompleteListener {
        /**
         * Fixed at construction. Values 0 to 7 have their own branches, and every other value,
         * negatives included, runs the pending-task removal.
         */
        public final int kind;
        /**
         * Not final: the single-argument constructor leaves target and extra null, so they must be
         * assigned before any branch that dereferences them runs.
         */
        public Object target;
        public Object extra;

        public TaskResultHandler(int code) {
            this.kind = code;
        }

        @Override
        public void onComplete(Task task) {
            // Starts at 0 because the due-soon payment branch never assigns it, so that branch
            // yields status 0.
            int paymentStatus = 0;
            switch (kind) {
                case 0:
                    if (task.isSuccessful()) {
                        FeedActivity activity = (FeedActivity) target;
                        // Clearing first makes the collection hold only this query's results, so a
                        // post whose like is no longer returned drops out. A failed query leaves
                        // the old contents untouched.
                        activity.likedPostIds.clear();
                        Iterator likesIterator = ((QuerySnapshot) task.getResult())
                        .iterator();

                        while (true) {
                            QuerySnapshotIterator resultIterator = (QuerySnapshotIterator) likesIterator;
                            // The loop checks hasNext on the wrapper's inner it field but takes
                            // items from the wrapper's next, stopping once the inner iterator is
                            // exhausted. An empty result leaves the collection empty.
                            if (!resultIterator.it.hasNext()) {
                                break;
                            }
                            DocumentData document = (QueryDocumentSnapshot) resultIterator
                            .next();

                            activity.likedPostIds.add(
                            document.getString("postId")
                            );
                        }

                        // extra is optional here: with no callback the ids are refreshed without
                        // notice. The callback only ever runs on success.
                        RefreshCallback callback = (RefreshCallback) extra;
                        if (callback != null) {
                            callback.onFinished();
                        }
                    } else {
                        AppLogger.logError(
                        null, "Encountered exception while fetching list of liked posts"
                        );
                    }
                    return;
                case 1:
                    // Falls back to the plain link when the short link could not be built.
                    String shareUrl = task.isSuccessful()
                    ? ((ShortDynamicLinkImpl) task.getResult()).shortLink.toString()
                    : (String) extra;

                    // Builds a plain-text ACTION_SEND intent with the link appended to a fixed
                    // message and starts it directly, without wrapping it in a chooser.
                    Intent shareIntent = new Intent();
                    shareIntent.setAction("android.intent.action.SEND");
                    shareIntent.putExtra(
                            "android.intent.extra.TEXT",
                    "Hey, check this out about momo agent business : " + shareUrl
                    );
                    shareIntent.setType("text/plain");

                    FeedActivity feedActivity = (FeedActivity) target;
                    feedActivity.startActivity(shareIntent);
                    return;
                case 2:
                    if (task.isSuccessful()) {
                        DocumentData documentSnapshot = (DocumentData) task
                        .getResult();

                        // A successful read can still return a missing document. In that case only
                        // a debug line is logged and the screen is left unfilled.
                        if (documentSnapshot.exists()) {
                            AppLogger.logDebug(FeedActivity.class, "Found feed");

                            PostDetailsActivity activityInstance = (PostDetailsActivity) target;
                            // The snapshot is stored on the activity before comments load. extra
                            // is passed on as the String argument of loadComments.
                            activityInstance.post = documentSnapshot;

                            PostDetailsActivity.loadComments(
                            activityInstance, (String) extra
                            );

                            // Runs of whitespace are stripped to form a tag; for example, the
                            // category "Mobile  Money" becomes "#MobileMoney".
                            activityInstance.titleText.setText("#" + documentSnapshot.getString("category").replaceAll("\\s+", ""));

                            activityInstance.detailText.setText(
                            documentSnapshot.getString("content")
                            );

                            // Linkify runs after setText because it scans the text already in the
                            // view and turns web, email, phone and map matches into links.
                            Linkify.addLinks(activityInstance.detailText, Linkify.ALL);

                            long currentTimeMillis = System.currentTimeMillis();

                            // The relative time compares the device clock with the stored
                            // timestamp, which CredentialUtils converts to milliseconds.
                            activityInstance.statusText.setText(
                            CredentialUtils.formatRelativeTime(
                            currentTimeMillis, CredentialUtils.toMillis(documentSnapshot.getTimestamp("timestamp"))
                            )
                            );

                            // These checks only switch views to VISIBLE and nothing here hides
                            // them, so an absent field leaves whatever visibility the view already
                            // had.
                            if (documentSnapshot.contains("isAuthentic")) {
                                activityInstance.actionLayout.setVisibility(View.VISIBLE);
                            }

                            if (documentSnapshot.contains("voice_message_file")) {
                                activityInstance.audioView.setVisibility(View.VISIBLE);
                                // If the audio view cannot read the source, the IOException is
                                // printed and reported in a toast instead of propagating out of
                                // onComplete.
                                try {
                                    activityInstance.audioView.setDataSource(documentSnapshot.getString("voice_message_file"));
                                } catch (IOException ioException) {
                                    ioException.printStackTrace();
                                    UiMessages.showToast(activityInstance.getApplicationContext(), "Audio file not supported");
                                }
                            }
                        } else {
                            AppLogger.logDebug(FeedActivity.class, "Could not find feed");
                        }
                    } else {
                        AppLogger.logError(FeedActivity.class, "Error: " + task.getException());
                    }
                    return;
                case 3:
                    RemoteMonitoredUserHistoryActivity historyActivity = (RemoteMonitoredUserHistoryActivity) target;
                    // The refresh spinner stops before the result is checked, so it stops on both
                    // success and failure.
                    historyActivity.swipeRefresh.setRefreshing(false);
                    if (task.isSuccessful()) {
                        Iterator transactionIterator = ((QuerySnapshot) task
                        .getResult())
                        .iterator();

                        while (true) {
                            QuerySnapshotIterator resultIterator = (QuerySnapshotIterator) transactionIterator;
                            if (!resultIterator.it.hasNext()) {
                                break;
                            }
                            DocumentData documentSnapshot = (QueryDocumentSnapshot) resultIterator
                            .next();

                            // Entries missing network, transaction_type or amount, or whose amount
                            // is null, are skipped before any list or total update.
                            if (!documentSnapshot.contains("network") || !documentSnapshot.contains("transaction_type") || !documentSnapshot.contains("amount") || documentSnapshot.getDouble("amount") == null)
                                continue;

                            String network = documentSnapshot.getString("network");
                            String transactionType = documentSnapshot.getString("transaction_type");
                            Double amount = documentSnapshot.getDouble("amount");
                            // Only list entries of the selected type on an enabled network (custom USSD always).
                            if (transactionType.equals((String) extra)
                                    && (network.equals("MTN") && historyActivity.showMtn
                                    || network.equals("AIRTELTIGO") && historyActivity.showAirtelTigo
                                    || network.equals("VODAFONE") && historyActivity.showVodafone
                                    || transactionType.equals("CUSTOM_USSD"))) {
                                historyActivity.items.add(documentSnapshot);
                            }
                            // Totals count every complete, successful entry, whether or not it
                            // passed the list filter above. They add to the activity's existing
                            // counters, since nothing here resets them.
                            boolean isSuccessful = (Boolean) documentSnapshot
                            .get(Boolean.class, "is_successful");

                            if (isSuccessful) {
                                // Each successful type feeds its own count and sum: AIRTIME goes
                                // to customCount and totalAmount, Cash_Out and PAY_TO_MERCHANT go
                                // to airtimeCount and totalAirtime, and Cash_In goes to
                                // cashInCount and totalCashIn. Other types are not counted. For
                                // example, successful AIRTIME entries of 5.0 and 2.5 raise
                                // customCount by 2 and totalAmount by 7.5.
                                if (transactionType.equals("AIRTIME")) {
                                    historyActivity.customCount++;
                                    historyActivity.totalAmount = amount.doubleValue() + historyActivity.totalAmount;
                                    continue;
                                }
                                if (transactionType.equals("Cash_Out") || transactionType.equals("PAY_TO_MERCHANT")) {
                                    historyActivity.airtimeCount++;
                                    historyActivity.totalAirtime = amount.doubleValue() + historyActivity.totalAirtime;
                                    continue;
                                }
                                if (transactionType.equals("Cash_In")) {
                                    historyActivity.cashInCount++;
                                    historyActivity.totalCashIn = amount.doubleValue() + historyActivity.totalCashIn;
                                }
                            }
                        }
                        // The adapter is notified once, after the loop. Then the three count and
                        // sum pairs are written to their text views, with each sum prefixed by GHS
                        // and printed in Double's default string form, such as GHS 7.5.
                        historyActivity.adapter.notifyDataSetChanged();
                        historyActivity.feeText.setText(
                        String.valueOf(historyActivity.customCount)
                        );
                        historyActivity.feeValueText.setText(
                        "GHS " + historyActivity.totalAmount
                        );
                        historyActivity.totalText.setText(
                        String.valueOf(historyActivity.airtimeCount)
                        );
                        historyActivity.totalValueText.setText(
                        "GHS " + historyActivity.totalAirtime
                        );
                        historyActivity.countText.setText(
                        String.valueOf(historyActivity.cashInCount)
                        );
                        historyActivity.countValueText.setText(
                        "GHS " + historyActivity.totalCashIn
                        );
                        AppLogger.logDebug(historyActivity.getClass(), "Got requests.");
                    } else {
                        // On failure the list and totals keep their previous values; the error
                        // message is logged and a toast asks the user to retry.
                        AppLogger.logError(historyActivity.getClass(), task.getException().getMessage());

                        UiMessages.showToast(historyActivity, "Sorry, something went wrong. Please ensure your internet is on and try again.");
                    }
                    return;
                // Case 4: target is a MonitorRequestClickListener and extra is the user id that was
                // entered. Access is granted only if that user's document exists.
                case 4:
                    boolean isSuccessful = task.isSuccessful();

                    // dialogHolder supplies the activity, the dialog and the input controls that
                    // this branch updates.
                    MonitorRequestClickListener dialogHolder = (MonitorRequestClickListener) target;
                    if (isSuccessful) {
                        DocumentData userDoc = (DocumentData) task.getResult();

                        if (userDoc.exists()) {
                            // When the id is found, updates the users document keyed by
                            // UserSession's user id, passing the entered id, remotely_monitored_by
                            // and the start-timestamp pair to update.
                            DocumentReference userDocRef = dialogHolder.activity.firestore.collection(
                            "users"
                            ).document(
                            UserSession.getUserId()
                            );
                            Object[] updateData = {
                                    "remote_monitoring_start_timestamp",
                                    new DateRequest(new Date())
                            };
                            String userId = (String) extra;
                            userDocRef.update(userId, "remotely_monitored_by", updateData);

                            UiMessages.showToast(
                            dialogHolder.activity.getApplicationContext(),
                            "Remote monitoring access granted to: " + userId
                            );

                            // The monitored-users list is reloaded and the dialog dismissed. The
                            // return then skips the re-enabling below, which runs only when the id
                            // is missing or the read failed.
                            dialogHolder.activity.loadUsers();

                            dialogHolder.dialog
                            .dismiss();
                            return;
                        }
                        UiMessages.showToast(dialogHolder.activity.getApplicationContext(), "User Id not found");
                        AppLogger.logDebug(RemoteMonitoredUsersActivity.class, "User Id not found");
                    } else {
                        UiMessages.showToast(
                                dialogHolder.activity.getApplicationContext(),
                                "Could not perform operation. Check your internet connection and try again."
                        );
                        AppLogger.logError(RemoteMonitoredUsersActivity.class, "Error: " + task.getException());
                    }
                    // Readies the dialog for another attempt by hiding the progress bar and
                    // re-enabling the confirm, cancel and input controls.
                    dialogHolder.progressIndicator.setVisibility(View.GONE);
                    dialogHolder.confirmButton.setEnabled(true);
                    dialogHolder.cancelButton.setEnabled(true);
                    dialogHolder.inputField
                    .setEnabled(true);
                    return;
                case 5:
                    // Resolving a bare ACTION_VIEW intent tests whether any activity can view
                    // links. target holds the package name and extra the GenericIdpActivity.
                    Intent httpResolveIntent = new Intent("android.intent.action.VIEW");
                    GenericIdpActivity idpActivity = (GenericIdpActivity) extra;
                    ResolveInfo httpResolveInfo = idpActivity.getPackageManager()
                    .resolveActivity(httpResolveIntent, 0);

                    String packageName = (String) target;

                    if (httpResolveInfo != null) {
                        // A custom tab is used only when some service answers the custom tabs
                        // action. Otherwise the link opens in a plain browser intent tagged with
                        // the package name as application id.
                        Intent customTabsIntent = new Intent("android.support.customtabs.action.CustomTabsService");
                        List resolveInfos = idpActivity.getPackageManager().queryIntentServices(customTabsIntent, 0);

                        if (resolveInfos != null && !resolveInfos.isEmpty()) {
                            Intent intent = new Intent("android.intent.action.VIEW");
                            // A new intent has no extras, so this check always passes and a null
                            // session binder is added, which marks the intent as a custom tab
                            // request.
                            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                                Bundle bundle = new Bundle();
                                bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                                intent.putExtras(bundle);
                            }

                            // Enables instant apps, adds an empty extras bundle and sets share
                            // state 0. The link from task.getResult() is attached last, just
                            // before launch.
                            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                            Bundle emptyBundle = new Bundle();
                            intent.putExtras(emptyBundle);
                            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

                            Log.i("GenericIdpActivity", "Opening IDP Sign In link in a custom chrome tab.");

                            intent.setData((Uri) task.getResult());
                            idpActivity.startActivity(intent);
                        } else {
                            // The browser fallback reuses customTabsIntent and adds NO_HISTORY and
                            // NEW_TASK, so the page opens in its own task and is not kept in
                            // history once left.
                            customTabsIntent = new Intent("android.intent.action.VIEW", (Uri) task.getResult());
                            customTabsIntent.putExtra("com.android.browser.application_id", packageName);

                            Log.i("GenericIdpActivity", "Opening IDP Sign In link in a browser window.");

                            customTabsIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            customTabsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            idpActivity.startActivity(customTabsIntent);
                        }
                    } else {
                        // When nothing can view links, logs an error and calls zzacl.zzb with the
                        // activity and package name.
                        Log.e("GenericIdpActivity", "Device cannot resolve intent for: android.intent.action.VIEW");

                        zzacl.zzb(idpActivity, packageName);
                    }
                    return;
                case 6:
                    // Same flow as case 5 but for RecaptchaActivity: extra is the activity and
                    // target the application id. The checks are ordered the other way round, and
                    // here the custom tab intent also gets NO_HISTORY and NEW_TASK.
                    RecaptchaActivity recaptchaActivity = (RecaptchaActivity) extra;

                    Intent viewIntent = new Intent(
                            "android.intent.action.VIEW"
                    );

                    ResolveInfo resolveInfo = recaptchaActivity.getPackageManager().resolveActivity(viewIntent, 0);

                    String applicationId = (String) target;

                    if (resolveInfo != null) {
                        List customTabsQueryResult = recaptchaActivity.getPackageManager().queryIntentServices(new Intent(
                        "android.support.customtabs.action.CustomTabsService"
                        ), 0);

                        // With no custom tabs service, the link opens in a plain browser intent
                        // carrying the application id.
                        if (customTabsQueryResult == null || customTabsQueryResult.isEmpty()) {
                            Intent activityIntent = new Intent("android.intent.action.VIEW", (Uri) task.getResult());
                            activityIntent.putExtra("com.android.browser.application_id", applicationId);

                            activityIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            recaptchaActivity.startActivity(activityIntent);
                        } else {
                            // viewIntent is replaced with a new intent, so the one used for the
                            // resolve test is discarded.
                            viewIntent = new Intent("android.intent.action.VIEW");
                            if (!viewIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                                Bundle emptyBundle = new Bundle();
                                emptyBundle.putBinder("android.support.customtabs.extra.SESSION", null);
                                viewIntent.putExtras(emptyBundle);
                            }

                            viewIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                            Bundle extrasBundle = new Bundle();
                            viewIntent.putExtras(extrasBundle);
                            viewIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

                            viewIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            viewIntent.setData((Uri) task.getResult());

                            recaptchaActivity.startActivity(viewIntent);
                        }
                    } else {
                        Log.e("RecaptchaActivity", "Device cannot resolve intent for: android.intent.action.VIEW");

                        // Same fallback as case 5 when no activity can view links.
                        zzacl.zzb(recaptchaActivity, applicationId);
                    }

                    return;
                case 7:
                    AppLogger.logDebug(
                    PaymentChecker.class, "Payments date sync completed"
                    );
                    // extra must be a Context. PaymentUtils reads the due date from it as
                    // milliseconds comparable with the current time, and a value of 0 always sends
                    // the check to the not-due branch.
                    long paymentDueDate = PaymentUtils.getPaymentDate(
                    ((Context) extra).getApplicationContext()
                    );

                    // Wrapping the current time in a Timestamp and reading getTime yields the same
                    // milliseconds as System.currentTimeMillis.
                    long nowTimestamp = new Timestamp(System.currentTimeMillis())
                    .getTime();
                    // The should_charge_fee flag gates both due branches; when it is false the
                    // status is -1 whatever the dates.
                    RemoteConfig remoteConfig = RemoteConfig.getInstance();

                    // 1: payment due, 0: due within two days, -1: not due.
                    if (nowTimestamp > paymentDueDate && paymentDueDate != 0 && remoteConfig.getBoolean("should_charge_fee")) {
                        AppLogger.logDebug(PaymentChecker.class, "Payment IS DUE. due_date =" + paymentDueDate + " current_time" + nowTimestamp);
                        paymentStatus = 1;
                    } else if (nowTimestamp < paymentDueDate && paymentDueDate - nowTimestamp < 172800000L && paymentDueDate != 0 && remoteConfig.getBoolean("should_charge_fee")) {
                        // 172800000 ms is 48 hours. With a due date one day ahead, the gap of
                        // 86400000 is below that limit, so this branch logs and the status stays
                        // 0. At exactly the due time neither strict comparison holds, so the
                        // status becomes -1.
                        AppLogger.logDebug(PaymentChecker.class, "Payment IS DUE in a few days. due_date =" + paymentDueDate + " current_time" + nowTimestamp);
                    } else {
                        AppLogger.logDebug(
                                PaymentChecker.class, "Not time to trigger payment. PaymentDueDate =" + paymentDueDate + " now=" + nowTimestamp
                        );
                        paymentStatus = -1;
                    }
                    // target must be the TaskCompletionSource awaiting the result. setResult
                    // completes its task, and completing the same source a second time throws
                    // IllegalStateException.
                    PaymentDueResult result = new PaymentDueResult(paymentStatus);
                    ((TaskCompletionSource<PaymentDueResult>) target).setResult(result);
                    return;
                default:
                    // Removes the finished source from the shared pending collection while holding
                    // its lock, so the removal cannot interleave with other code that synchronizes
                    // on the same lock.
                    PendingTasks pendingTasks = (PendingTasks) extra;
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) target;
                    synchronized (pendingTasks.lock) {
                        pendingTasks.tasks.remove(taskCompletionSource);
                    }
                    return;
            }
        }

        /**
         * General constructor: target and extra are stored exactly as given, for whichever kind is
         * chosen.
         */
        public TaskResultHandler(
                int code,
                Object target,
                Object extra
        ) {
            this.kind = code;
            this.target = target;
            this.extra = extra;
        }

        /**
         * The argument order differs from the other constructors: the source becomes target and
         * the first argument becomes extra, matching how case 7 and the default branch cast them.
         */
        public TaskResultHandler(
                Object extra,
                TaskCompletionSource source,
                int code
        ) {
            this.kind = code;
            this.extra = extra;
            this.target = source;
        }
    }
