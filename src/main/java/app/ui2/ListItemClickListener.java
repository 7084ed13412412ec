/*
 * Handles a tap on a list row, with kind choosing between two lists. Kind 0 runs a stored custom
 * USSD code picked from a dialog: it checks the phone and amount fields of MainActivity, stores
 * the values on the activity, and either dials step by step through dialUssdSteps or opens the
 * dialer with a single code. Any other kind keeps a multi-choice alert's checked array in step
 * with the list view and passes the new state to the alert's checkbox listener. The fields are
 * fixed at construction and cast on each tap, so a wrong type fails at the first tap.
 */
package app.ui2;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.belvotia.ussd.activity.MainActivity;

import java.util.List;

import app.data.CustomUssdEntity;
import app.log.TransactionType;
import app.log.UiMessages;

/**
 * Item click listener for custom USSD lists and multi-choice alert lists; {@link #kind} selects which.
 */
public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * kind 0 expects a MainActivity host, a androidx.appcompat.app.AlertDialog callback and a List<CustomUssdEntity> payload.
     * Other values expect base.AlertParams, a RecycleListView and base.AlertController.
     */
    public final int kind;
    public final Object host;
    public final KeyEvent.Callback callback;
    public final Object payload;

    public ListItemClickListener(Object host, KeyEvent.Callback callback, Object payload, int kind) {
        this.kind = kind;
        this.host = host;
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        switch (kind) {
            default:
                base.AlertParams alertParams = (base.AlertParams) host;
                boolean[] checkedItems = alertParams.checkedItems;
                AbsListView listView = (AbsListView) callback;
                // checkedItems may be null. When present it mirrors the list's checked state before
                // onCheckboxClickListener is told.
                if (checkedItems != null) {
                    checkedItems[position] = listView.isItemChecked(position);
                }
                // onCheckboxClickListener is called even when checkedItems is null, because the
                // checked state is read from the list view itself.
                alertParams.onCheckboxClickListener.onClick(((base.AlertController) payload).dialog, position, listView.isItemChecked(position));
                break;
            case 0:
                ((androidx.appcompat.app.AlertDialog) callback).dismiss();
                CustomUssdEntity customUssdEntity = ((List<CustomUssdEntity>) payload).get(position);
                boolean needsPhoneNumber;
                MainActivity mainActivity = (MainActivity) host;

                String tempCustomerPhone = mainActivity.phoneField.getText().toString().trim();
                String amountString = mainActivity.amountField.getText().toString().trim();
                // amount is reset to 0 on each tap and stays 0 unless it is parsed below.
                mainActivity.amount = 0d;

                if (customUssdEntity.type.equals("STEPS")) {
                    String dialString = customUssdEntity.steps;
                    // STEPS codes are stripped of all whitespace and split on commas, each token
                    // being one step; for steps "*123#, 1, <phoneNumber>" the tokens are "*123#",
                    // "1" and the phone text.
                    dialString = dialString.replaceAll("\\s", "");
                    String[] tokenizedUSSDCode = dialString.split(",");

                    for (int i = 0; i < tokenizedUSSDCode.length; i++) {
                        if (tokenizedUSSDCode[i].equals("<phoneNumber>")) {
                            // Only trimmed phone text of exactly 10 characters passes; its content
                            // is not checked, so any 10 characters are accepted.
                            if (tempCustomerPhone.isEmpty() || tempCustomerPhone.length() != 10) {
                                UiMessages.show(mainActivity.getApplicationContext(), "Enter phone number because it is required for this custom USSD");
                                return;
                            }
                            tokenizedUSSDCode[i] = tempCustomerPhone;
                            // customerPhone is set as soon as the phone token passes, so a later
                            // amount refusal returns with it already changed.
                            mainActivity.customerPhone = tempCustomerPhone;
                        }
                        if (tokenizedUSSDCode[i].equals("<amount>")) {
                            if (amountString.isEmpty()) {
                                UiMessages.show(mainActivity.getApplicationContext(), "Enter amount because it is required for this custom USSD");
                                return;
                            }
                            tokenizedUSSDCode[i] = amountString;
                            // Text that is no number, such as "5,00" or ".", is refused.
                            try {
                                mainActivity.amount = Double.parseDouble(amountString);
                            } catch (NumberFormatException e) {
                                UiMessages.show(mainActivity.getApplicationContext(), "Enter a valid amount");
                                return;
                            }
                        }
                    }

                    // name becomes the network and simNumber the SIM slot; only the STEPS path
                    // sets simSlot.
                    mainActivity.network = customUssdEntity.name;
                    mainActivity.transactionType = TransactionType.CUSTOM_USSD;
                    mainActivity.simSlot = customUssdEntity.simNumber;
                    mainActivity.analytics.logEvent("custom_ussd", null);

                    // When permissions are missing the method returns without dialing, and the
                    // fields set above stay on the activity.
                    if (!mainActivity.hasRequiredPermissions(mainActivity.permissionLauncher)) {
                        return;
                    }

                    mainActivity.dialUssdSteps(tokenizedUSSDCode);
                    return;
                }

                needsPhoneNumber = customUssdEntity.steps.contains("<phoneNumber>");
                if (needsPhoneNumber && (tempCustomerPhone.isEmpty() || tempCustomerPhone.length() != 10)) {
                    UiMessages.show(mainActivity.getApplicationContext(),"Enter phone because it is required for this custom USSD");
                    return;
                }
                mainActivity.customerPhone = tempCustomerPhone;
                if(customUssdEntity.steps.contains("<amount>") && amountString.isEmpty()) {
                    UiMessages.show(mainActivity.getApplicationContext(), "Enter amount because it is required for this custom USSD");
                    return;
                }
                //send amount only when required
                if (!amountString.isEmpty()) {
                    try {
                        // A parsed amount is stored even when steps has no <amount> placeholder.
                        mainActivity.amount = Double.parseDouble(amountString);
                    } catch (NumberFormatException e) {
                        // Text that is no number stops only a code that uses the amount.
                        if (customUssdEntity.steps.contains("<amount>")) {
                            UiMessages.show(mainActivity.getApplicationContext(), "Enter a valid amount");
                            return;
                        }
                    }
                }
                mainActivity.network = customUssdEntity.name;
                mainActivity.transactionType = TransactionType.CUSTOM_USSD;
                mainActivity.analytics.logEvent("custom_ussd", null);
                // promptRecordTransaction runs before the dialer is started, with network, type,
                // phone and amount already set on the activity.
                mainActivity.promptRecordTransaction();

                String dialString = customUssdEntity.steps.replaceAll("\\s", "");
                dialString = dialString.replaceAll("<phoneNumber>", tempCustomerPhone);
                dialString = dialString.replaceAll("<amount>", amountString);
                dialString = dialString.replaceAll("#", Uri.encode("#"));
                // The dial string is built in order: whitespace removed, placeholders replaced,
                // each # encoded as %23 so the tel: URI keeps it, then each dot turned into *.
                // Since the dot step comes last, an amount of "2.5" ends up as "2*5"; for steps
                // "*123.<amount>#" with amount 10 the result is "*123*10%23".
                dialString = dialString.replaceAll("\\.", "*");

                // ACTION_DIAL only opens the dialer with the number filled in; the user places the
                // call, and this path makes no permission check.
                mainActivity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dialString)));
                break;
        }
    }
}
