/*
 * Handles the confirm button of the network picker dialog for referral cash. It checks the chosen
 * network and the phone number, and on the first problem shows a toast and stops. Otherwise it
 * disables the activity's withdraw button and calls the requestEarnedReferralsCash callable
 * function with the signed-in phone number, the delivery number and the network. The result goes
 * through ResultContinuation and then ActionCompletionHandler, which is given the hosting
 * ReferralsCashActivity.
 */
package app.ui2;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.belvotia.ussd.activity.ReferralsCashActivity;

import functions.FunctionsClient;

import java.util.HashMap;

import app.callbacks.ActionCompletionHandler;
import app.session.UserSession;

public final class ReferralsCashDialogListener implements DialogInterface.OnClickListener {
    public final NetworkPickerDialogFragment owner;
    public final Spinner networkSpinner;
    public final EditText phoneInput;

    public ReferralsCashDialogListener(
            final NetworkPickerDialogFragment owner, final Spinner spinner, final EditText phoneInput) {

        this.owner = owner;
        this.networkSpinner = spinner;
        this.phoneInput = phoneInput;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int i) {
        final NetworkPickerDialogFragment fragment = this.owner;

        // Nothing happens when the fragment has no host activity.
        if (fragment.host != null) {
            final String network = (String) this.networkSpinner.getSelectedItem();
            final String phone = (this.phoneInput.getText() != null) ?
                    this.phoneInput.getText().toString().trim() : null;

            final ReferralsCashActivity activity = (ReferralsCashActivity) fragment.host;
            String text = null;
            int duration = Toast.LENGTH_LONG;

            // The loop body runs once: each failing check sets a message, shows it and returns,
            // and only input that passes every check reaches break.
            while (true) {
                // Checks run in order: the network still on "Select", then a blank number (the
                // final else), then the length; for example, "024123" fails the length check.
                if ("Select".equals(network)) {
                    text = "Please select the network for the phone number";
                } else if ((phone == null) || !phone.trim().isEmpty()) {
                    // The text was trimmed when read, so " 0241234567 " counts 10 and is sent
                    // without the spaces.
                    if ((phone != null) && (phone.trim().length() != 10)) {
                        text = "Please enter a valid phone number";
                    } else {
                        break;
                    }
                } else {
                    text = "Please enter the phone number to receive the cash";
                }

                Toast.makeText(activity, text, duration).show();
                return;
            }

            // Disabled before the call is made, so a second tap can't send another request while
            // this one is running.
            activity.withdrawButton.setEnabled(false);

            FirebaseAuth.getInstance();
            final String recipient = UserSession.getPhoneNumber();
            final FunctionsClient functions = FunctionsClient.getInstance();
            final HashMap<String, String> data = new HashMap<>();
            // The recipient is the signed-in phone number from UserSession, which can differ from
            // the delivery number typed into the dialog.
            data.put("recipient_phone_number", recipient);
            data.put("delivery_phone_number", phone);
            data.put("delivery_network", network);

            functions.getHttpsCallable("requestEarnedReferralsCash")
                    .call(data)
                    .continueWith(new app.tasks.ResultContinuation(28))
                    .addOnCompleteListener(new ActionCompletionHandler(activity, 2));
        }
    }
}
