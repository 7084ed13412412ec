package app.ui.adapter;

import A0.H_2;
import recycler.PendingHolder;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.List;

import v4.B_2;
import v4.i_2;

/**
 * Adapter class for displaying transactions on a recycler view
 */
public class TransactionAdapter extends H_2 {
    /**
     * Elements are read as i_2 when binding, so B_2 must be an i_2 subtype.
     */
    public List<B_2> items;

    @Override
    public int a() {
        return items.size();
    }

    @Override
    public long b(int position) {
        // Ids are list positions, not transaction identity. They shift when rows are inserted or
        // removed.
        return position;
    }

    @Override
    public void e(PendingHolder viewHolder, int position) {
        // Every field is cleared first so a reused holder shows nothing stale if a later setText
        // fails.
        RemoteTransactionViewHolder holder = (RemoteTransactionViewHolder)viewHolder;
        i_2 transaction = items.get(position);

        // reset views to be blank for reuse
        holder.timestamp.setText("");
        holder.incomingTransactionId.setText("");
        holder.transactionType.setText("");
        holder.customerPhone.setText("");
        holder.status.setText("");
        holder.balancingNumber.setText("");
        holder.agentContact.setText("");
        holder.amount.setText("");

        // The pattern is a 24-hour time, three spaces, then day, abbreviated month and four-digit
        // year. The month name follows the device locale, and the time follows the default time
        // zone.
        String DATE_FORMAT = "HH:mm   dd-MMM-yyyy";
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
        String dateString = dateFormat.format(transaction.j("timestamp").b());
        holder.timestamp.setText(dateString);

        // Set the various attributes of a transaction view data structure - holder
        holder.transactionType.setText(transaction.i("transaction_type"));
        holder.incomingTransactionId.setText(transaction.i("incoming_transaction_ID"));
        holder.customerPhone.setText(transaction.i("customer_phone_number"));
        holder.status.setText(transaction.i("status"));
        holder.agentContact.setText(transaction.i("agent_contact"));
        holder.balancingNumber.setText(transaction.i("agent_balancing_number"));
        // Uses String.valueOf, so no grouping or currency formatting is added here.
        holder.amount.setText(String.valueOf(transaction.f("amount")));
    }

    @Override
    public PendingHolder f(ViewGroup parent, int viewType) {
        // Views are looked up once per holder, so binding never searches the view tree.
        View rowView = LayoutInflater.from(parent.getContext())
                .inflate(2131493043, parent, false);

        RemoteTransactionViewHolder holder =  new RemoteTransactionViewHolder(rowView);
        holder.timestamp = rowView.findViewById(2131297340);
        holder.transactionType = rowView.findViewById(2131297352);
        holder.status = rowView.findViewById(2131297348);
        holder.customerPhone = rowView.findViewById(2131297304);
        holder.amount = rowView.findViewById(2131297288);
        holder.incomingTransactionId = rowView.findViewById(2131297350);
        holder.balancingNumber = rowView.findViewById(2131297284);
        holder.agentContact = rowView.findViewById(2131297285);

        return holder;
    }

    @Override
    public void g(PendingHolder holder) {
        // No cleanup is done on recycle. e resets every field instead.
        RemoteTransactionViewHolder viewHolder = (RemoteTransactionViewHolder) holder;
    }
}
