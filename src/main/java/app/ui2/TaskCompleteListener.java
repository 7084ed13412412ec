/*
 * One completion listener for three tasks, chosen by the constructor used. Mode 0 restores a
 * transfer backup from a Firestore query snapshot into the history screen. Mode 1 opens a payment
 * link returned as a map, and mode 2 passes a Play Integrity token to a TaskCompletionSource or
 * calls a fallback. The untyped fields state, view and extra hold a different object in each mode,
 * and onComplete casts them back to match. The no-argument constructor sets none of them, so for
 * mode 2 they and activity must be assigned before the task completes.
 */
package app.ui2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.play.core.integrity.IntegrityTokenResponse;
import com.google.firebase.auth.FirebaseAuth;
import com.belvotia.ussd.activity.MainActivity;
import com.belvotia.ussd.activity.MoneyTransferHistoryActivity;
import com.belvotia.ussd.activity.marketplace.MarketPlaceActivity;

import auth.internal.IntegrityResult;
import auth.internal.RecaptchaHelper;
import androidx.appcompat.app.AlertDialog;
import app.data.AppExecutors;
import app.dispatch.ActionRunnable;
import app.log.AppLogger;
import app.log.UiMessages;
import app.model.TransferEntity;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.HashMap;

/**
 * TaskCompleteListener handles task completion for restoring the transaction backup,
 * generating a marketplace payment link, or fetching a Play Integrity token.
 */
public final class TaskCompleteListener implements OnCompleteListener {

    /**
     * Set once by the constructor; it decides how onComplete casts the other fields.
     */
    public final int mode;
    public Activity activity;
    /**
     * Modes 0 and 1: the loading dialog; mode 2: the helper cast below.
     */
    public Object state;
    /**
     * Mode 0: the progress circle; mode 1: the linear indicator; mode 2: the TaskCompletionSource
     * that receives the result.
     */
    public Object view;
    /**
     * Mode 0: the progress text; mode 1: the buttons to re-enable; mode 2: the FirebaseAuth
     * instance used by the fallback.
     */
    public Object extra;

    /**
     * Constructor for the RESTORE_TRANSACTIONS logic.
     */
    public TaskCompleteListener(MoneyTransferHistoryActivity activity, AlertDialog loadingDialog, ProgressBar loadingCircle, TextView progressDisplay) {
        this.mode = 0; // Mode for restore transactions
        this.activity = activity;
        this.state = loadingDialog;
        this.view = loadingCircle;
        this.extra = progressDisplay;
    }

    /**
     * Constructor for the MarketPlace payment link logic.
     */
    public TaskCompleteListener(MarketPlaceActivity activity, LinearProgressIndicator progressBar, View[] buttons, AlertDialog loadingDialog) {
        this.mode = 1; // Mode for payment link generation
        this.activity = activity;
        this.view = progressBar;
        this.extra = buttons;
        this.state = loadingDialog;
    }

    public TaskCompleteListener() {
        this.mode = 2;
    }

    @Override
    public void onComplete(Task task) {

        switch (mode) {
            case 0: {
                MoneyTransferHistoryActivity historyActivity = (MoneyTransferHistoryActivity) activity;
                AlertDialog loadingDialog = (AlertDialog) state;

                if (task.isSuccessful()) {

                    QuerySnapshot queryDocumentSnapshots = (QuerySnapshot ) task.getResult();

                    // An empty snapshot is reported to the user as having no backup.
                    if (!queryDocumentSnapshots.isEmpty()){
                        int transactionsCount = 0;
                        historyActivity.analytics.logEvent("user_retrieved_transaction_backup", null);

                        // The maximum is the document count, but progress counts only documents
                        // passing the check below; e.g. 10 documents with 8 valid end at 8 / 10.
                        int initialCount = queryDocumentSnapshots.size();
                        ProgressBar loadingCircle = (ProgressBar) view;
                        loadingCircle.setMax(initialCount);
                        for (QueryDocumentSnapshot document : queryDocumentSnapshots) {

                            // Documents lacking network, transaction_type or amount, or with a
                            // null phone_number or amount, are skipped without a message.
                            if (
                                    document.contains("network") && document.contains("transaction_type") && document.contains("amount") && document.getString("phone_number") != null &&  document.getDouble("amount") != null
                            ) {
                                // The SMS text is stored as an empty string; timestamp and
                                // is_successful come back boxed and are unboxed by the
                                // constructor, so a document missing either throws.
                                historyActivity.exportItems.add(new TransferEntity(document.getDouble("amount"), document.getString("phone_number"), "", document.getString("network"), document.getString("transaction_type"), document.getLong("timestamp"), document.getString("date"), (Boolean) document.get(Boolean.class, "is_successful")));
                                transactionsCount = transactionsCount + 1;
                                loadingCircle.setProgress(transactionsCount);
                                ((TextView) extra).setText(transactionsCount + " / " + initialCount);
                            }
                        }
                        ((TextView) extra).setText("Saving...");
                        // The save runs on the disk executor, and the lines after it do not wait
                        // for it to finish.
                        AppExecutors.getInstance().diskIO.execute(new ActionRunnable(this,7));
                        loadingDialog.dismiss();
                        UiMessages.show(historyActivity, "Transaction history successfully retrieved.");
                        historyActivity.loadTransactions(historyActivity.transactionType);
                    }
                    else {
                        UiMessages.show(historyActivity, "Sorry you have no transaction backup");
                        loadingDialog.dismiss();
                    }

                } else {
                    AppLogger.d(MainActivity.class, "Error getting documents: " + task.getException());
                    loadingDialog.dismiss();
                    UiMessages.show(historyActivity, "Oops could not retrieve your transaction history. Check your internet connection");
                }
                break;

            }
            case 1: {
                MarketPlaceActivity mainActivity = (MarketPlaceActivity) activity;
                ((LinearProgressIndicator) view).setVisibility(View.GONE);
                View[] buttonList = (View[]) extra;
                for(View item: buttonList) {
                    item.setEnabled(true);
                }
                if (task.isSuccessful()) {
                    HashMap result = (HashMap) task.getResult();
                    // A missing status counts as failure; any status other than unsuccessful opens
                    // the payload as a URL, and only then is the dialog dismissed.
                    if (result.get("status") != null) {
                        if (!result.get("status").equals("unsuccessful")) {
                            ((AlertDialog) state).dismiss();
                            Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse((String) result.get("payload")));
                            mainActivity.startActivity(browser);
                        } else {
                            UiMessages.show(mainActivity, "Oops payment link generation failed with error: " + (String) result.get("reason"));
                        }
                    } else {
                        // This branch follows a successful task, where getException() returns
                        // null, so the message part is normally empty.
                        AppLogger.e(MarketPlaceActivity.class, "Payment link failed with error:  " + (task.getException() == null ? "" : task.getException().getMessage()));
                        UiMessages.show(mainActivity, "Attempt to generate payment link failed. Pls check internet connectivity and try again");
                    }
                } else {
                    AppLogger.e(MarketPlaceActivity.class, "attempt to generate payment link failed. " + task.getException().getMessage());
                    UiMessages.show(mainActivity,"Attempt to generate payment link failed. Pls check internet connectivity and try again");
                }
                break;
            }
            default:
                RecaptchaHelper helper = (RecaptchaHelper) state;
                helper.getClass();

                // A token is used only if the task succeeded, returned a response and the token is
                // non-empty; an empty token goes to the fallback, which is handed the same
                // TaskCompletionSource.
                if (task.isSuccessful() && task.getResult() != null && !TextUtils.isEmpty(((IntegrityTokenResponse) task.getResult()).token())) {
                    String integrityToken = ((IntegrityTokenResponse) task.getResult()).token();
                    ((TaskCompletionSource) view).setResult(new IntegrityResult(null, integrityToken));
                } else {
                    Log.e("b", "Play Integrity Token fetch failed, falling back to Recaptcha" + (task.getException() == null ? "" : task.getException().getMessage()));
                    RecaptchaHelper.fallBackToRecaptcha(((FirebaseAuth) extra), (FragmentActivity) activity, (TaskCompletionSource) view);
                }

        }
    }
}
