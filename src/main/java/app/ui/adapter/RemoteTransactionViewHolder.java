/*
 * Holds the eight text views of a remote transaction row, which stay null until
 * TransactionAdapter.onCreateViewHolder assigns them after construction.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.view.View;
import android.widget.TextView;

public class RemoteTransactionViewHolder extends ViewHolder {
    public TextView timestamp, customerPhone, status,
            transactionType, incomingTransactionId, amount, balancingNumber, agentContact;

    public RemoteTransactionViewHolder(View itemView) {
        super(itemView);
    }
}
