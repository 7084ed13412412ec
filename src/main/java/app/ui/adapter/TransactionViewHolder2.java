package app.ui.adapter;

import A0.g0_2;

import android.view.View;
import android.widget.TextView;

public class TransactionViewHolder2 extends g0_2 {
    /**
     * These fields are assigned by TransactionAdapter.f after construction, not here.
     */
    public TextView timestamp, customerPhone, status,
            transactionType, incomingTransactionId, amount, balancingNumber, agentContact;

    public TransactionViewHolder2(View itemView) {
        super(itemView);
    }
}
