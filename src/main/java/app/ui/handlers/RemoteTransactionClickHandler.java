/*
 * Handles taps on the remote transaction request form, choosing the behaviour by kind. On submit
 * it reads amount, phone and name from the activity's inputs and stops at the first bad value with
 * a message. When all are valid it locks the form and writes one new document built from the form
 * fields and the signed-in uid.
 */
package app.ui.handlers;

import app.callbacks.FailureHandler;
import app.callbacks.TaskSuccessHandler;
import app.log.UiMessages;
import app.session.UserSession;
import app.time.DateRequest;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.belvotia.ussd.activity.remote_transactions.RequestRemoteTransactionActivity;

import java.util.Date;
import java.util.HashMap;

/**
 * Clicks of the remote transaction request form. 0: a tap on the form hides the keyboard.
 * 1: submit: the request is checked and added to "remote_transactions" with status "PENDING";
 * TaskSuccessHandler 6 and FailureHandler 7 report the outcome.
 */
public final class RemoteTransactionClickHandler implements View.OnClickListener {
    public final RequestRemoteTransactionActivity activity;
    /**
     * 0 hides the keyboard; any other value, not only 1, takes the submit branch.
     */
    public final int kind;

    public RemoteTransactionClickHandler(RequestRemoteTransactionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        RequestRemoteTransactionActivity activity = this.activity;
        switch (kind) {
            case 0: {
                // The token comes from the tapped view's window, so any view of the form can carry
                // this listener.
                InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                return;
            }
            default: {
                String amount = activity.amountInput.getText().toString().trim();
                String phone = activity.phoneInput.getText().toString().trim();
                String name = activity.nameInput.getText().toString().trim();
                double value;
                // An unparseable amount, such as "" or "abc", becomes 0 and fails the check below;
                // "12.5" gives 12.5, and "-3" is rejected.
                try {
                    value = Double.parseDouble(amount);
                } catch (NumberFormatException e) {
                    value = 0;
                }
                if (value <= 0) {
                    UiMessages.showMessage(activity, "Please enter a valid amount");
                    return;
                }
                // Only the length of the trimmed text is checked: any 10 characters pass, and 9 or
                // 11 are rejected.
                if (phone.length() != 10) {
                    UiMessages.showMessage(activity, "Please enter a valid 10 digit phone number");
                    return;
                }
                if (name.isEmpty()) {
                    UiMessages.showMessage(activity, "Please enter the account name");
                    return;
                }
                // The form stays locked after this; this handler never enables the inputs or the
                // button again.
                activity.submitButton.setEnabled(false);
                activity.amountInput.setEnabled(false);
                activity.nameInput.setEnabled(false);
                activity.contactInput.setEnabled(false);
                activity.phoneInput.setEnabled(false);
                activity.progressIndicator.setVisibility(View.VISIBLE);

                HashMap<String, Object> request = new HashMap<>();
                // This is the Firebase Auth uid, or null when nobody is signed in.
                request.put("user", UserSession.getUserId());
                // String.valueOf writes "null" if the spinner has no selected item.
                request.put("transaction_type", String.valueOf(activity.typeSpinner.getSelectedItem()));
                request.put("amount", value);
                request.put("customer_phone_number", phone);
                request.put("customer_account_name", name);
                request.put("agent_balancing_number", activity.balancingNumberInput.getText().toString().trim());
                request.put("agent_contact", activity.contactInput.getText().toString().trim());
                // Written as an empty string when the request is created.
                request.put("incoming_transaction_ID", "");
                request.put("status", "PENDING");
                request.put("timestamp", new DateRequest(new Date()));
                // add() creates a new document with a generated id, so each submit that gets this
                // far stores a separate request.
                activity.db.collection("remote_transactions").add(request)
                        .addOnSuccessListener(new TaskSuccessHandler(activity, 6))
                        .addOnFailureListener(new FailureHandler(activity, 7));
                return;
            }
        }
    }
}
