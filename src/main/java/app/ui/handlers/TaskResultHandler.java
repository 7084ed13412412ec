/*
 * Reacts to finished Play services tasks of three screens. Each branch casts target to its own
 * activity, so the target must match the kind. Every branch first clears that screen's busy state
 * (progress bar, buttons or refresh spinner), so the screen is usable again whatever the outcome.
 * Each branch then checks for success before reading getResult, which throws on a failed task.
 */
package app.ui.handlers;

import app.log.AppLogger;
import app.log.UiMessages;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.belvotia.ussd.activity.PaymentActivity;
import com.belvotia.ussd.activity.WebActivity;
import com.belvotia.ussd.activity.customUSSD.ImportPredefinedCustomUSSDActivity;
import com.belvotia.ussd.activity.remote_transactions.RequestRemoteTransactionActivity;

import com.google.firebase.firestore.DocumentData;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Map;

/**
 * Completed tasks of three screens, picked by kind.
 * 0: users/{uid} for the remote transaction request form: the saved balancing number and contact
 * fill the form; without them the form cannot be submitted.
 * 1: the payment link for PaymentActivity ({status, payload, reason}): opens the link.
 * 2: the predefined custom USSDs for ImportPredefinedCustomUSSDActivity: fills the list.
 */
public final class TaskResultHandler implements OnCompleteListener {
    /**
     * A target of the wrong activity type makes the branch's cast throw ClassCastException.
     */
    public final Object target;
    /**
     * 0 and 1 pick their branches; any other value falls to the predefined USSD list branch.
     */
    public final int kind;

    public TaskResultHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        switch (kind) {
            case 0: {
                RequestRemoteTransactionActivity activity = (RequestRemoteTransactionActivity) target;
                activity.progressIndicator.setVisibility(View.GONE);
                // On failure the submit button is left in whatever state it had.
                if (!task.isSuccessful()) {
                    UiMessages.showMessage(activity, "Oops an error occurred. Check your internet access and try again");
                    return;
                }
                DocumentData document = (DocumentData) task.getResult();
                // A missing document and a missing field both give null. Only the balancing number
                // decides; the contact is copied as found.
                String number = document.exists() ? document.getString("remote_transaction_balancing_number") : null;
                if (number == null) {
                    // The button is disabled so no request can be sent without a balancing number.
                    activity.submitButton.setEnabled(false);
                    UiMessages.showMessage(activity, "You have not saved any remote transaction settings.");
                    return;
                }
                activity.balancingNumberInput.setText(number);
                activity.contactInput.setText(document.getString("remote_transaction_contact"));
                activity.submitButton.setEnabled(true);
                return;
            }
            case 1: {
                PaymentActivity activity = (PaymentActivity) target;
                activity.progressIndicator.setVisibility(View.GONE);
                // The buttons are enabled again before the result is checked, so the user can
                // retry after any failure.
                activity.primaryButton.setEnabled(true);
                activity.secondaryButton.setEnabled(true);
                activity.tertiaryButton.setEnabled(true);
                // A failed task is treated the same as an empty result.
                Map result = task.isSuccessful() ? (Map) task.getResult() : null;
                if (result == null || result.get("status") == null) {
                    UiMessages.showMessage(activity, "Attempt to generate payment link failed. Pls check internet connectivity and try again");
                    return;
                }
                // Only the exact value "unsuccessful" is treated as failure. For example,
                // {status:"unsuccessful", reason:"timeout"} shows "...failed with error: timeout",
                // while any other status value goes on to open the link.
                if (result.get("status").equals("unsuccessful")) {
                    UiMessages.showMessage(activity, "Oops payment link generation failed with error: " + result.get("reason"));
                    return;
                }
                // The payload is cast to String and passed to WebActivity as the "pageLink" extra.
                activity.startActivity(new Intent(activity, WebActivity.class).putExtra("pageLink", (String) result.get("payload")));
                return;
            }
            default: {
                ImportPredefinedCustomUSSDActivity activity = (ImportPredefinedCustomUSSDActivity) target;
                activity.swipeRefresh.setRefreshing(false);
                if (!task.isSuccessful()) {
                    // String.valueOf logs "null" if the task has no exception.
                    AppLogger.error(ImportPredefinedCustomUSSDActivity.class, String.valueOf(task.getException()));
                    UiMessages.showMessage(activity, "Sorry, something went wrong. Please ensure your internet is on and try again.");
                    return;
                }
                // Documents are appended after whatever items already holds; this branch does not
                // clear the list.
                for (Object document : (QuerySnapshot) task.getResult()) {
                    activity.items.add(document);
                }
                // A full redraw, since any number of rows may have been added.
                activity.adapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
