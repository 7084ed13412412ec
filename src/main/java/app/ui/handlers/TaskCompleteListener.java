/*
 * Completion callback for Google Play Services tasks, shared by four screens. The integer type set
 * at construction says which screen the host is, and so which branch runs. Type 0 fills the remote
 * transaction settings form from a fetched document, and type 1 reports the outcome of an AgentAds
 * request whose result is a map. Type 2 appends fetched payout documents to a list, and any other
 * type appends fetched transaction requests. Each branch casts the host to its screen class, so a
 * type paired with the wrong host fails with a ClassCastException.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.Toast;

import app.log.AppLogger;
import app.log.UiMessages;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QuerySnapshot.QuerySnapshotIterator;
import com.belvotia.ussd.activity.MainActivity;
import com.belvotia.ussd.activity.agent_ad.Trinity_Activity;
import com.belvotia.ussd.activity.remote_transactions.RemoteTransactionsActivity;
import com.belvotia.ussd.activity.remote_transactions.RemoteTransactionsSettingsActivity;

import base.ActivityHost;

import java.util.HashMap;
import java.util.Iterator;

import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.DocumentData;
import com.google.firebase.firestore.QuerySnapshot;

public final class TaskCompleteListener implements OnCompleteListener {
    public final int type;
    /**
     * The host screen; each branch casts it to the class its type expects.
     */
    public final ActivityHost activity;

    public TaskCompleteListener(ActivityHost activity, int type) {
        this.type=type;
        this.activity=activity;
    }



    @Override
    public void onComplete(final Task task) {
        int position;
        switch (type) {
            case 0:
                final RemoteTransactionsSettingsActivity activity = (RemoteTransactionsSettingsActivity) this.activity;
                // Progress is hidden before the result is checked, so it goes away on success and
                // failure alike.
                activity.progressIndicator.setVisibility(View.GONE);
                if (task.isSuccessful()) {
                    final DocumentData document = (DocumentData) task.getResult();
                    // A successful read may still find no document; that case shows a toast
                    // instead of filling the form.
                    if (document.exists()) {

                        AppLogger.debug(TaskCompleteListener.class, "Got user details");
                        activity.balancingNumberInput.setText(document.getString("remote_transaction_balancing_number"));
                        activity.contactInput.setText(document.getString("remote_transaction_contact"));
                        String network = document.getString("remote_transaction_balancing_network");
                        // String.valueOf turns a missing network into the text "null", which
                        // matches no case and gives position 0 instead of throwing in a switch on
                        // null; for example "AirtelTigo" gives 2.
                        switch (String.valueOf(network)) {
                            case "MTN":
                                position = 1;
                                break;
                            case "AirtelTigo":
                                position = 2;
                                break;
                            case "Vodafone":
                                position = 3;
                                break;
                            default:
                                position = 0;
                                break;
                        }
                        // Positions run from 0 to 3 and each selects the same spinner index, so
                        // index 0 stands for any other value and 1 to 3 for MTN, AirtelTigo and
                        // Vodafone in that order.
                        switch (position) {
                            case 0:
                                activity.networkSpinner.setSelection(0);
                                break;
                            case 1:
                                activity.networkSpinner.setSelection(1);
                                break;
                            case 2:
                                activity.networkSpinner.setSelection(2);
                                break;
                            case 3:
                                activity.networkSpinner.setSelection(3);
                                break;
                        }
                    } else {
                        Toast.makeText(activity.getApplicationContext(), "You have not saved any remote transaction settings.", Toast.LENGTH_LONG).show();
                        AppLogger.debug(TaskCompleteListener.class, "Could not find user details");
                    }
                } else {
                    Toast.makeText(activity.getApplicationContext(), "Oops an error occurred. Check your internet access and try again", Toast.LENGTH_LONG).show();
                    AppLogger.error(TaskCompleteListener.class, "Error getting user details");
                }
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) this.activity;
                if (task.isSuccessful()) {
                    // A successful result is read as a map with an optional status key and an
                    // optional reason key.
                    HashMap result = (HashMap) task.getResult();

                    if (result.get("status") != null) {
                        // A status of "unsuccessful" gives the failure text, with "Reason: ..."
                        // appended only when a reason is present; any other status means the SMS
                        // ad went out.
                        UiMessages.showMessage(mainActivity, ((String) result.get("status")).equals("unsuccessful") ? "This transaction could not be registered to earn you commission in the AgentAds program. " + (result.get("reason") != null ? "Reason: " + (String) result.get("reason") : "") : "SMS ad sent to customer.\nAgentAds commission will update when customer clicks on SMS ad link.");
                        return;
                    }
                    // A successful task has no exception, so the answer itself is logged.
                    AppLogger.error(MainActivity.class, new StringBuilder("Token generation returned no status: ").append(result).toString());

                } else {
                    AppLogger.error(MainActivity.class, new StringBuilder("attempt to generate qr failed. ").append(task.getException().getMessage()).toString());
                }
                // Reached when the map has no status or when the task failed; both cases get the
                // same commission warning.
                UiMessages.showMessage(mainActivity, "This transaction could not be registered for commission in the Acmepay AgentAds program. \nPlease check your internet connection so you don't miss out on extra AgentAds revenue.");
                return;
            case 2:
                final Trinity_Activity trinityActivity = (Trinity_Activity) this.activity;
                // Refreshing stops before the result is checked, so the indicator clears on
                // failure too.
                trinityActivity.swipeRefreshLayout.setRefreshing(false);
                if (task.isSuccessful()) {
                    Iterator iterator = ((QuerySnapshot) task.getResult()).iterator();
                    while (true) {
                        // The iterator is cast to the snapshot iterator so that its inner iterator
                        // can be asked for more entries; the loop ends when that is exhausted.
                        QuerySnapshotIterator entries = (QuerySnapshotIterator) iterator;
                        if (!entries.it.hasNext()) {
                            break;
                        }
                        QueryDocumentSnapshot documentEntry = (QueryDocumentSnapshot) entries.next();
                        // Entries are appended to whatever the list already holds; nothing here
                        // clears it first.
                        trinityActivity.payoutList.add(documentEntry);
                    }
                    // The adapter is told once, after all entries are added.
                    trinityActivity.payoutAdapter.notifyDataSetChanged();
                    AppLogger.debug(trinityActivity.getClass(), "Got agent payout list.");
                    return;
                }
                AppLogger.error(trinityActivity.getClass(), task.getException().getMessage());
                UiMessages.showMessage(trinityActivity, "Sorry, something went wrong. Please ensure your internet is on and try again.");
                return;
            default:
                // Any type other than 0, 1 and 2 lands here, so the host must be the transactions
                // screen.
                final RemoteTransactionsActivity transactionsActivity = (RemoteTransactionsActivity) this.activity;
                transactionsActivity.swipeRefresh.setRefreshing(false);
                if (task.isSuccessful()) {
                    Iterator iterator = ((QuerySnapshot) task.getResult()).iterator();
                    while (true) {
                        QuerySnapshotIterator entries = (QuerySnapshotIterator) iterator;
                        if (!entries.it.hasNext()) {
                            break;
                        }
                        QueryDocumentSnapshot documentEntry = (QueryDocumentSnapshot) entries.next();
                        // The same append-only loop as the payout branch, this time feeding the
                        // transactions list.
                        transactionsActivity.transactions.add(documentEntry);
                    }
                    transactionsActivity.adapter.notifyDataSetChanged();
                    AppLogger.debug(transactionsActivity.getClass(), "Got requests.");
                    return;
                }
                AppLogger.error(transactionsActivity.getClass(), task.getException().getMessage());
                UiMessages.showMessage(transactionsActivity, "Sorry, something went wrong. Please ensure your internet is on and try again.");
        }
    }
}
