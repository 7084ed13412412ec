/*
 * Handles taps in dialogs; kind, fixed at construction, chooses the behaviour, and target and data
 * are cast to what that kind needs. Kind 0 serves MainActivity's phone-number option list. It
 * branches on the tapped index to open a verification dialog, start an account-name lookup over
 * Volley, or open the transfer search or fraud report screen. Kind 1 hands this handler to an
 * ActionRunnable on the disk IO executor. Any other kind dismisses the dialog and deletes a feed
 * post from Firestore.
 */
package app.ui2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.firebase.firestore.FirebaseFirestore;
import com.belvotia.ussd.R;
import com.belvotia.ussd.activity.FraudReportActivity;
import com.belvotia.ussd.activity.MainActivity;
import com.belvotia.ussd.activity.SearchTransferActivity;

import app.account.AccountNameListener;
import app.data.AppExecutors;
import app.dispatch.ActionRunnable;
import app.errors.ErrorListener;
import app.log.AppUtils;
import app.log.NetworkResolver;
import app.payment.AuthenticatedJsonRequest;
import app.support.AppHelper;
import app.ui.adapter.FeedAdapter;
import app.ui.handlers.TaskFailureListener;
import app.ui.handlers.TaskSuccessListener;

import java.util.ArrayList;

/**
 * ClickHandler — dialog click listener; {@code kind} selects which dialog is handled.
 */
public final class ClickHandler implements android.content.DialogInterface.OnClickListener {
    /**
     * Read only in onClick: 0 and 1 have their own branches, and every other value deletes a feed
     * post.
     */
    public final int kind;
    /**
     * A MainActivity for kind 0 and a FeedAdapter for the delete branch. The casts are unchecked,
     * so a mismatched object throws ClassCastException on the click.
     */
    public final Object target;
    /**
     * The phone number String for kind 0's items 2 and 3, and the post id for the delete branch.
     * Items 0 and 1 read the phone field instead.
     */
    public final Object data;

    public ClickHandler(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: { // MainActivity options for a phone number
                MainActivity activityMain = (MainActivity) target;
                // which is the index of the tapped list item; indexes outside 0 to 3 reach the
                // outer return and do nothing.
                switch (which) {
                    case 0: { // Verify the number is with the customer.
                        final String customerPhone = activityMain.phoneField.getText().toString().trim();
                        // Only a trimmed length of exactly 10 passes. " 0123456789 " trims to 10
                        // characters and goes on, while a 9-character entry gets the toast and no
                        // dialog.
                        if(customerPhone.isEmpty() || customerPhone.length() != 10) {
                            Toast.makeText(activityMain.getApplicationContext(),
                                    "Enter phone number",
                                    Toast.LENGTH_LONG).show();
                        }
                        else {
                            // The same Bundle instance goes to both the decline and the verify
                            // listener, so anything one stores in it is visible to the other.
                            Bundle extras = new Bundle();
                            base.DialogBuilder dialogBuilder = new base.DialogBuilder(activityMain);
                            View dialogView = activityMain.getLayoutInflater().inflate(R.layout.phone_verification_dialog, null);
                            TextView textView = dialogView.findViewById(R.id.numbermsg);
                            TextView txtStatus = dialogView.findViewById(R.id.dvStatus);
                            LinearProgressIndicator linearProgressIndicator = dialogView.findViewById(R.id.determinateBar);
                            Button btnDecline = dialogView.findViewById(R.id.btnDecline);
                            Button btnVerify = dialogView.findViewById(R.id.btnVerify);
                            base.AlertParams alertParams = dialogBuilder.params;
                            // The inflated view is set on the builder's params before create(), so
                            // the built dialog shows it as its content.
                            alertParams.view = dialogView;
                            textView.setText("Verify " + customerPhone + " is with customer");
                            btnDecline.setOnClickListener(new PhoneVerifyDeclineClickListener(activityMain, extras, customerPhone, 0));
                            btnVerify.setOnClickListener(new PhoneVerifyClickListener(activityMain, linearProgressIndicator, customerPhone, extras, txtStatus));
                            // With cancelable false, back presses and outside taps leave the
                            // dialog open; it closes through its buttons.
                            alertParams.cancelable = false;
                            dialogBuilder.setNegativeButton("Dismiss", new DialogButtonListener(4));
                            dialogBuilder.create().show();
                        }
                        return;
                    }
                    case 1: { // Look up the account name
                        final String customerPhone = activityMain.phoneField.getText().toString().trim();
                        if(customerPhone.isEmpty() || customerPhone.length() != 10) {
                            Toast.makeText(activityMain.getApplicationContext(),
                                    "Enter phone number",
                                    Toast.LENGTH_LONG).show();
                        }
                        else {
                            // The resolved network name picks the bank code below, so the lookup
                            // depends on NetworkResolver returning one of the three exact
                            // spellings matched there.
                            String network = NetworkResolver.resolveNetwork(activityMain, customerPhone);

                            Context context = activityMain.getApplicationContext();
                            Toast.makeText(context,
                                    "Getting account name. Please wait ...",
                                    Toast.LENGTH_LONG).show();
                            // Stays "000" when the network is none of the three matched names.
                            String bankCode = "000";
                            switch (network) {
                                case "VODAFONE": {
                                    bankCode = "VOD";
                                    break;
                                }
                                case "MTN": {
                                    bankCode = "MTN";
                                    break;
                                }
                                case "AIRTELTIGO": {
                                    bankCode = "ATL";
                                    break;
                                }
                            }
                            // The trimmed phone number goes into the query string as
                            // account_number, together with the chosen bank code.
                            String url = "https://api.paystack.co/bank/resolve?account_number=" + customerPhone + "&bank_code=" + bankCode;
                            new ArrayList<>();
                            AuthenticatedJsonRequest request;
                            // The response goes to an AccountNameListener holding the application
                            // context and the phone number; failures go to an ErrorListener on the
                            // same context.
                            AccountNameListener responseListener = new AccountNameListener(5, context, customerPhone);
                            request = new AuthenticatedJsonRequest(url, responseListener, new ErrorListener(context), 1);
                            // The call returns at once; the toast above is the only feedback until
                            // one of the listeners fires.
                            com.android.volley.toolbox.Volley.newRequestQueue(context).add(request);
                        }
                        return;
                    }
                    case 2: {
                        // Items 2 and 3 take the number from data, not from the phone field, so no
                        // length check applies to them.
                        final String customerPhone = (String) data;
                        Intent intent = new Intent(activityMain, SearchTransferActivity.class);
                        intent.putExtra("phoneNumber", customerPhone);
                        activityMain.startActivity(intent);
                        return;
                    }
                    case 3: {
                        final String customerPhone = (String) data;
                        Intent intent = new Intent(activityMain, FraudReportActivity.class);
                        intent.putExtra("phoneNumber", customerPhone);
                        activityMain.startActivity(intent);
                        return;
                    }
                }
                return;
            }
            case 1: {
                // Kind 1 does its work off the main thread by passing this handler to an
                // ActionRunnable with kind 0 on the disk IO executor.
                AppExecutors.getInstance().diskIO.execute(new ActionRunnable(this, 0));
                return;
            }
            default: { // Delete the post document
                // The dialog closes before the delete is sent, so it does not wait on the network
                // result.
                dialog.dismiss();
                FeedAdapter adapter = (FeedAdapter) target;
                String postId = (String) data;
                // The path is the feed collection, then postId.
                FirebaseFirestore.getInstance()
                .collection(AppUtils.getFeedCollection(adapter.activity.getBaseContext()))
                .document(postId)
                .delete()
                .addOnSuccessListener(new TaskSuccessListener(adapter, 6))
                .addOnFailureListener(new TaskFailureListener(adapter, 7));
                return;
            }
        }
    }
}
