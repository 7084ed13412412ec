/*
 * Routes a view click to one of many actions chosen by the final kind field, casting target to the
 * type that case expects, so a handler built with a mismatched target throws ClassCastException on
 * click. Kinds 0 to 18 each have a case, and any other value falls to the password-toggle branch.
 * Text-field icon cases act on a TextInputLayout's EditText, and dialog cases build and show
 * dialogs whose listeners receive later clicks. The form cases validate inputs, lock the form,
 * then start an asynchronous write whose outcome goes to success and failure listener objects
 * built on the same activity.
 */
package app.ui;

import base.DialogBuilder;

import app.time.DateRequest;

import app.ui2.TaggedCallback;
import app.ui2.NetworkPickerDialogFragment;
import app.ui2.InfoDialogClickListener;
import app.ui2.DialogButtonListener;
import app.ui2.DateSetDispatcher;

import app.callbacks.FailureHandler;
import app.callbacks.TaskSuccessHandler;

import app.marketplace.listeners.DialogDismissClickListener;

import app.monitoring.MonitorRequestClickListener;

import app.ui.handlers.TaskFailureListener;
import app.ui.handlers.TaskSuccessListener;

import app.session.UserSession;

import base.AlertController;
import base.AlertParams;
import androidx.appcompat.app.AlertDialog;

import appcompat.view.ActionModeController;

import material.textfield.ClearTextIconDelegate;
import material.textfield.DropdownIconDelegate;
import material.textfield.PasswordToggleIconDelegate;

import appcompat.menu.MenuEntry;

import appcompat.widget.ExpandedMenuHolder;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import toolbar.ToolbarState;

import boommenu.BoomButton;

import androidx.preference.Preference;

import com.google.android.material.datepicker.MaterialCalendarState;
import com.google.android.material.datepicker.MaterialDatePickerState;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;
import com.nightonke.boommenu.BoomMenuButton;
import com.belvotia.ussd.R;
import com.belvotia.ussd.activity.CustomerServiceActivity;
import com.belvotia.ussd.activity.FraudReportActivity;
import com.belvotia.ussd.activity.InfoActivity;
import com.belvotia.ussd.activity.MomagActivity;
import com.belvotia.ussd.activity.ReferralsCashActivity;
import com.belvotia.ussd.activity.marketplace.ItemDetailsActivity;
import com.belvotia.ussd.activity.marketplace.MarketPlaceActivity;
import com.belvotia.ussd.activity.remote_monitoring.RemoteMonitoredUserHistoryActivity;
import com.belvotia.ussd.activity.remote_monitoring.RemoteMonitoredUsersActivity;
import com.belvotia.ussd.activity.remote_transactions.RemoteTransactionsSettingsActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * Click listener whose behaviour is chosen by {@code kind}; {@code target} is the object it acts on.
 */
public final class ClickHandler implements android.view.View.OnClickListener {
    /**
     * Picks the switch case in onClick and stays fixed for the handler's lifetime, so one instance
     * always performs the same action.
     */
    public final int kind;
    /**
     * Cast on every click to the type the kind's case needs; no case checks it for null, so a null
     * target fails as soon as a case uses it.
     */
    public final Object target;

    public ClickHandler(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        // Each case reads the target's fields at click time, so changes made to the target between
        // clicks are seen on the next click.
        switch (kind) {
            case 18:
                // The layout's EditText is cast to AutoCompleteTextView, so this kind needs a
                // dropdown-capable field; a null EditText passes the cast and reaches
                // onEditTextClicked as null.
                DropdownIconDelegate.onEditTextClicked(((DropdownIconDelegate) target),
                        (AutoCompleteTextView) ((DropdownIconDelegate) target).textInputLayout.getEditText());
                break;
            case 17:
                {
                    // Only the Editable is null-checked; a layout with no EditText throws before
                    // clearing. refreshIconDrawableState runs with the layout's own endIconView and
                    // endIconTintList whether or not text was cleared.
                    if ((((ClearTextIconDelegate) target).textInputLayout.getEditText()
                            .getText()) != null) {
                        ((ClearTextIconDelegate) target).textInputLayout.getEditText()
                                .getText().clear();
                    }
                    ((ClearTextIconDelegate) target).textInputLayout.refreshIconDrawableState
                            (((ClearTextIconDelegate) target).textInputLayout.endIconView, ((ClearTextIconDelegate) target).textInputLayout.endIconTintList);
                }
                break;
            case 16:
                ((Preference) target).performClick();
                break;
            case 15:
            // The presenter is read once so the null check and the read of expandedItem use the
            // same reference.
            final ExpandedMenuHolder expandedMenu;
                expandedMenu = ((ToolbarState) target).expandedMenuPresenter;
                {
                    // Nothing collapses when expandedMenuPresenter is null or holds no expanded item.
                    MenuEntry expandedItem;
                    if (expandedMenu != null) {
                        expandedItem = expandedMenu.expandedItem;
                    } else {
                        expandedItem = null;
                    }
                    if (expandedItem != null) {
                        expandedItem.collapseActionView();
                    }
                }
                break;
            case 14:
                ((ActionModeController) target).finish();
                break;
            case 13:
                {
                    AlertController controller = (AlertController) target;
                    Message message = null;
                    // The clicked view is matched against the three button fields by reference; a
                    // click on a button whose stored message is null, or on any other view, sends
                    // no button message.
                    if (view == controller.positiveButton && controller.positiveMessage != null) {
                        // Message.obtain(Message) makes a fresh copy, so the stored message is
                        // never sent itself and can be copied again on the next click.
                        message = Message.obtain(controller.positiveMessage);
                    } else if (view == controller.negativeButton && controller.negativeMessage != null) {
                        message = Message.obtain(controller.negativeMessage);
                    } else if (view == controller.neutralButton && controller.neutralMessage != null) {
                        message = Message.obtain(controller.neutralMessage);
                    }
                    if (message != null) {
                        message.sendToTarget();
                    }
                    // This message goes out on every click, queued after any button message, with
                    // what 1 and the dialog as its obj.
                    controller.handler.obtainMessage
                            (1, controller.dialog).sendToTarget();
                }
                break;
            case 12:
                {
                    MaterialDatePickerState datePicker = (MaterialDatePickerState) target;
                    Button confirmButton = datePicker.confirmButton;
                    // This handler always fails with a NullPointerException.
                    throw null;
                }
            case 11:
                // Flips calendarSelector between 2 and 1; any other value leaves it unchanged.
                if (((MaterialCalendarState) target).calendarSelector ==
                        2) {
                    ((MaterialCalendarState) target).setSelector(1);
                } else if (((MaterialCalendarState) target).calendarSelector ==
                        1) {
                    ((MaterialCalendarState) target).setSelector(2);
                }
                break;
            case 10:
                // Both text inputs are trimmed before checking, so spaces around a number don't
                // count toward its length.
                String balancingNumber = ((RemoteTransactionsSettingsActivity) target)
                        .balancingNumberInput.getText()
                        .toString().trim();
                String network = ((RemoteTransactionsSettingsActivity) target)
                        .networkSpinner.getSelectedItem().toString();
                String contact = ((RemoteTransactionsSettingsActivity) target)
                        .contactInput.getText()
                        .toString().trim();
                // Checks run in a fixed order and only the first failure shows a toast: balancing
                // number, network, contact, then the consent box. For example a 9-character
                // balancing number shows the balancing-number toast and nothing after it is
                // checked.
                if (!balancingNumber.isEmpty() && balancingNumber.length() >= 10) {
                    // The spinner's selected item is compared as text, so an item whose text is
                    // None counts as no network chosen.
                    if (!network.equals("None")) {
                        // The contact has the same rule as the balancing number: at least 10
                        // characters after trimming.
                        if (!contact.isEmpty() && contact.length() >= 10) {
                            // Inputs, spinner and checkbox are disabled and the progress bar shown
                            // before the asynchronous update starts, so the form can't be edited
                            // or resubmitted while it runs; nothing in this handler enables them
                            // again. The update targets the users document keyed by
                            // UserSession.current(), with the three values and field names in the
                            // order passed, and its outcome goes to the kind-0 success and failure
                            // listeners built on this activity.
                            if (((RemoteTransactionsSettingsActivity) target)
                                    .enabledCheckBox.isChecked()) {
                                ((RemoteTransactionsSettingsActivity) target)
                                        .balancingNumberInput.setEnabled(false);
                                ((RemoteTransactionsSettingsActivity) target)
                                        .contactInput.setEnabled(false);
                                ((RemoteTransactionsSettingsActivity) target)
                                        .networkSpinner.setEnabled(false);
                                ((RemoteTransactionsSettingsActivity) target)
                                        .enabledCheckBox.setEnabled(false);
                                ((RemoteTransactionsSettingsActivity) target)
                                        .progressIndicator.setVisibility(View.VISIBLE);
                                ((RemoteTransactionsSettingsActivity) target)
                                        .db
                                        .collection("users")
                                        .document(UserSession.current())
                                        .update(balancingNumber, "remote_transaction_balancing_number",
                                                "remote_transaction_balancing_network", network,
                                                "remote_transaction_contact", contact)
                                        .addOnSuccessListener(new TaskSuccessListener((RemoteTransactionsSettingsActivity) target, 0))
                                        .addOnFailureListener(new TaskFailureListener((RemoteTransactionsSettingsActivity) target, 0));
                            } else {
                                Toast.makeText
                                                (((RemoteTransactionsSettingsActivity) target)
                                                , "Consent to data accuracy by checking the box", Toast.LENGTH_LONG)
                                        .show();
                            }
                        } else {
                            Toast.makeText
                                            (((RemoteTransactionsSettingsActivity) target)
                                            , "Enter agent contact to save", Toast.LENGTH_LONG)
                                    .show();
                        }
                    } else {
                        Toast.makeText
                                        (((RemoteTransactionsSettingsActivity) target)
                                        , "Select agent balancing network to save", Toast.LENGTH_LONG)
                                .show();
                    }
                } else {
                    Toast.makeText
                                    (((RemoteTransactionsSettingsActivity) target)
                                    , "Enter agent balancing number to save", Toast.LENGTH_LONG)
                            .show();
                }
                break;
            case 9:
                final RemoteMonitoredUsersActivity usersActivity = (RemoteMonitoredUsersActivity) target;
                // The dialog's content is the inflated statement_dialog layout, whose progress
                // bar, id input and two buttons are looked up from the inflated view, not from the
                // activity.
                final DialogBuilder builder = new DialogBuilder(usersActivity);
                final View dialogView = ((RemoteMonitoredUsersActivity) target)
                        .getLayoutInflater().inflate(R.layout.statement_dialog, null);
                final LinearProgressIndicator progressIndicator = dialogView.findViewById(R.id.statement_request_progress);
                final EditText userIdInput = dialogView.findViewById(R.id.email_et);
                final Button requestButton = dialogView.findViewById(R.id.request_bn);
                final Button closeButton = dialogView.findViewById(R.id.close_bn);
                // The inflated view and cancelable false are put into the builder params ahead of
                // create().
                final AlertParams params = (AlertParams) builder.params;
                params.view = dialogView;
                params.cancelable = false;
                final AlertDialog dialog = builder.create();
                // The request listener receives the id input, progress bar, both buttons and the
                // created dialog, which is why create() runs before the button listeners are set.
                requestButton.setOnClickListener(new MonitorRequestClickListener((RemoteMonitoredUsersActivity) target, userIdInput, progressIndicator
                        , requestButton, closeButton, dialog));
                closeButton.setOnClickListener(new DialogDismissClickListener(dialog, 3));
                // The dialog is shown only after both buttons have listeners, so no click can
                // reach an unwired button.
                dialog.show();
                break;
            case 8:
                // The picker opens on the activity's calendar date; Calendar.MONTH is zero-based,
                // which is the month form DatePickerDialog takes, so January goes in as 0
                // unchanged. The chosen date is delivered to a DateSetDispatcher holding this
                // handler with kind 5.
                new DatePickerDialog((RemoteMonitoredUserHistoryActivity) target
                        , new DateSetDispatcher(this, 5)
                        , ((RemoteMonitoredUserHistoryActivity) target).calendar.get(Calendar.YEAR),
                        ((RemoteMonitoredUserHistoryActivity) target).calendar.get(Calendar.MONTH),
                        ((RemoteMonitoredUserHistoryActivity) target).calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case 7:
                ((MarketPlaceActivity) target).showListingDialog(false, null);
                break;
            case 6:
                ((ItemDetailsActivity) target).showReviewDialog(false
                        , null);
                break;
            case 5:
                ReferralsCashActivity referralsActivity = (ReferralsCashActivity) target;
                // The fragment is shown on the activity's support fragment manager under the tag
                // request_cash_dialog, the tag that findFragmentByTag would use to find it later.
                new NetworkPickerDialogFragment().show(referralsActivity.getSupportFragmentManager(), "request_cash_dialog");
                break;
            case 4:
                // ACTION_DIAL opens the dialer with a fixed number filled in and does not place
                // the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:0200000000"));
                ((MomagActivity) target).
                        startActivity(intent);
                break;
            case 3:
                final InfoActivity activity = (InfoActivity) target;


                // The title and message are set straight on the builder params rather than through
                // builder setters.
                final DialogBuilder dialogBuilder = new DialogBuilder(activity);
                ((AlertParams) dialogBuilder.params).title = "Contact customer service";
                ((AlertParams) dialogBuilder.params).message="We love to hear from you. Let us know what your issue, concern or suggestion is and we'll respond ASAP :) \n\nChoose your preferred option to reach us.";
                // Cancel uses DialogButtonListener kind 2, while WhatsApp and In-App share
                // InfoDialogClickListener on this activity with kinds 1 and 0.
                dialogBuilder.setNegativeButton("Cancel",new DialogButtonListener(2));
                dialogBuilder.setPositiveButton("WhatsApp",new InfoDialogClickListener(activity,1));
                dialogBuilder.setNeutralButton("In-App",new InfoDialogClickListener(activity, 0));
                dialogBuilder.create().show();
                break;
            case 2:
                FraudReportActivity reportActivity = (FraudReportActivity) target;

                // Both flags start false and are set independently, so each invalid field gets its
                // own error from a single click.
                boolean reportedNumberValid = false;
                boolean reporterNumberValid = false;
                // A valid number has exactly 10 characters and starts with 0, with no trimming: a
                // 0 followed by nine digits passes, while the same text with a leading space is 11
                // characters long and fails.
                if (reportActivity.phoneNumberField.getText().toString().length() == 10 && reportActivity.phoneNumberField.getText().toString().charAt(0) == '0') {
                    reportedNumberValid = true;
                } else {
                    reportActivity.phoneNumberField.setError("Please enter a valid phone number");
                }

                // amountField holds the reporter's number here: it is checked with the same phone
                // rule and later stored as reporter_number.
                if (reportActivity.amountField.getText().toString().length() == 10 && reportActivity.amountField.getText().toString().charAt(0) == '0') {
                    reporterNumberValid = true;
                } else {
                    reportActivity.amountField.setError("Please enter a valid phone number");
                }

                reportActivity.detailsField.getText().toString();

                // Only when both numbers pass is the form locked and the button relabelled before
                // the asynchronous add; nothing in this handler unlocks it.
                if (reporterNumberValid == true && reportedNumberValid == true) {
                    reportActivity.progressIndicator.setVisibility(View.VISIBLE);
                    reportActivity.amountField.setEnabled(false);
                    reportActivity.phoneNumberField.setEnabled(false);
                    reportActivity.detailsField.setEnabled(false);
                    reportActivity.categorySpinner.setEnabled(false);
                    reportActivity.submitButton.setEnabled(false);
                    reportActivity.submitButton.setText
                            ("Submitting...");
                    final String fraudReportedNumber = reportActivity.phoneNumberField.getText().toString();
                    final String additionalDetails = reportActivity.detailsField.getText().toString();
                    // The entry holds the selected category, both numbers, the details text, the
                    // current user, a fixed country and a DateRequest wrapping the time of the
                    // click.
                    final HashMap<String, Object> entry = new HashMap<>();
                    entry.put("fraud_type", reportActivity.categorySpinner.getSelectedItem().toString());
                    entry.put("reporter_number", reportActivity.amountField.getText().toString());
                    entry.put("reported_number", fraudReportedNumber);
                    entry.put("additional_details", additionalDetails);
                    entry.put("user", UserSession.current());
                    entry.put("country", "Ghana");
                    entry.put("timestamp", new DateRequest(new Date()));
                    // The entry is added to fraud_reports; success goes to TaskSuccessHandler and
                    // failure to TaskFailureListener, both built with kind 3 on this activity.
                    reportActivity.mFirestore
                            .collection("fraud_reports")
                            .add(entry)
                            .addOnSuccessListener(new TaskSuccessHandler(reportActivity,3))
                            .addOnFailureListener(new TaskFailureListener(reportActivity,3));
                }
                break;
            case 1:
                CustomerServiceActivity concernActivity = (CustomerServiceActivity) target;
                boolean contactValid = false;
                boolean detailsValid = false;
                // subjectInput must hold a phone number of exactly 10 characters starting with 0,
                // untrimmed, as in the fraud report form.
                if (concernActivity.subjectInput.getText().toString().length() == 10
                        && concernActivity.subjectInput.getText().toString().charAt(0) == '0') {
                    contactValid = true;
                } else {
                    concernActivity.subjectInput.setError("Please enter a valid phone number");
                }
                // messageInput needs at least 10 characters: a 9-character message fails even when
                // the number is valid, and both errors can show together because each check runs
                // regardless of the other.
                if (concernActivity.messageInput.getText().toString().length() >= 10) {
                    detailsValid = true;
                } else {
                    concernActivity.messageInput.setError("Your concern cannot be less than 10 characters.");
                }

                // On success the form is locked and an entry with status UNATTENDED is added to
                // user_concerns; failures go to FailureHandler, while the other two form cases use
                // TaskFailureListener.
                if (contactValid == true && detailsValid == true) {
                    concernActivity.progressIndicator.setVisibility(View.VISIBLE);
                    concernActivity.subjectInput.setEnabled(false);
                    concernActivity.messageInput.setEnabled(false);
                    concernActivity.categorySpinner.setEnabled(false);
                    concernActivity.submitButton.setEnabled(false);
                    concernActivity.submitButton.setText
                            ("Submitting...");
                    final HashMap<String, Object> entry = new HashMap<>();
                    entry.put("concern_type", concernActivity.categorySpinner.getSelectedItem().toString());
                    entry.put("user_contact_number", concernActivity.subjectInput.getText().toString());
                    entry.put("concern_details", concernActivity.messageInput.getText().toString());
                    entry.put("status", "UNATTENDED");
                    entry.put("user", UserSession.current());
                    entry.put("timestamp", new DateRequest(new Date()));
                    concernActivity.firestore
                            .collection("user_concerns")
                            .add(entry)
                            .addOnSuccessListener(new TaskSuccessHandler(concernActivity,1))
                            .addOnFailureListener(new FailureHandler(concernActivity,1));
                }
                break;
            case 0:
                BoomButton boomMenuState =
                        (BoomButton) target;
                // Nothing happens unless the button is open.
                boolean shouldStop = boomMenuState.isOpen;
                if (shouldStop) {
                    // reboom runs only when the menu view exists, its boomState is 0 and autoHide
                    // is set; the callback below runs whether or not it did.
                    if(boomMenuState.menuView!=null) {
                        if (((BoomMenuButton) boomMenuState.menuView)
                                .boomState == 0 &&
                                ((BoomMenuButton) boomMenuState.menuView).autoHide) {
                            ((BoomMenuButton) boomMenuState.menuView)
                                    .reboom();
                        }
                    }
                    if(boomMenuState.connection!=null) {
                        // connection.listener is cast to TaggedCallback, so any other listener
                        // type throws ClassCastException here.
                        TaggedCallback taggedCallback = (TaggedCallback) boomMenuState.connection.listener;
                        taggedCallback.callback.invoke();
                    }
                }
                break;
            default:
                {
                    // Reached for every kind outside 0 to 18, so target must be a
                    // PasswordToggleIconDelegate for any such kind.
                    PasswordToggleIconDelegate toggleDelegate = (PasswordToggleIconDelegate) target;
                    EditText passwordEditText = toggleDelegate.textInputLayout.getEditText();
                    if (passwordEditText != null) {
                        // Swapping the transformation resets the cursor, so restore it afterwards.
                        int selectionEnd = passwordEditText.getSelectionEnd();
                        // A hidden password gets no transformation and shows as plain text; a
                        // shown one gets the dot-masking PasswordTransformationMethod, so each
                        // click flips the state.
                        if (PasswordToggleIconDelegate.isPasswordHidden(toggleDelegate)) {
                            passwordEditText.setTransformationMethod(null);
                        } else {
                            passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }
                        // getSelectionEnd returns -1 when the field has no selection, and in that
                        // case the cursor is left where the transformation change put it.
                        if (selectionEnd >= 0) {
                            passwordEditText.setSelection(selectionEnd);
                        }
                        // The end icon's drawable state is refreshed only when an EditText exists.
                        TextInputLayout layout = toggleDelegate.textInputLayout;
                        layout.refreshEndIconDrawableState();
                    }
                }
                break;
        }
    }
}
