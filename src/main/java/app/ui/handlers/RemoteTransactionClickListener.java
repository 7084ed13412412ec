/*
 * Click handler for the remote-transactions screen, with its behaviour fixed by an integer type at
 * construction. Type 0 opens the screen for requesting a remote transaction. Any other value shows
 * a dialog whose content is the tutorials layout.
 */
package app.ui.handlers;

import base.DialogBuilder;

import android.content.Intent;
import android.view.View;

import com.belvotia.ussd.R;
import com.belvotia.ussd.activity.remote_transactions.RemoteTransactionsActivity;
import com.belvotia.ussd.activity.remote_transactions.RequestRemoteTransactionActivity;

import base.AlertParams;

public final class RemoteTransactionClickListener implements View.OnClickListener {
    public final RemoteTransactionsActivity activity;
    public final int type;

    public RemoteTransactionClickListener(RemoteTransactionsActivity activity, int type) {
        this.type=type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                activity.startActivity(new Intent(activity, RequestRemoteTransactionActivity.class));
                return;
            default:
                DialogBuilder builder = new DialogBuilder(activity);
                // The layout is inflated with no parent, so it sits in no container until it is
                // handed to the dialog through the builder's params.
                View dialogView = activity.getLayoutInflater().inflate(R.layout.remote_transactions_tutorials, null);
                ((AlertParams) builder.params).view = dialogView;
                builder.create().show();
        }
    }
}
