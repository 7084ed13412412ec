package app.ui.adapter;

import recycler.PendingHolder;

import android.view.View;
import android.widget.TextView;

public class RemoteTransactionViewHolder extends PendingHolder {
    /**
     * These fields are assigned by TransactionAdapter.f after construction, not here.
     */
    public TextView timestamp, customerPhone, status,
            transactionType, incomingTransactionId, amount, balancingNumber, agentContact;

    public RemoteTransactionViewHolder(View itemView) {
        super(itemView);
    }
}
