/*
 * Shows remote transaction documents as rows of a RecyclerView. onCreateViewHolder inflates
 * remote_transaction_lyt and fills the eight view fields of a RemoteTransactionViewHolder by id.
 * onBindViewHolder clears those views, then writes the timestamp, type, IDs, phone numbers, status
 * and amount of the document at that position. The items list must be assigned before the adapter
 * is attached, because the count and every bind read it directly.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.List;

import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.DocumentData;

import com.belvotia.ussd.R;

/**
 * Adapter class for displaying transactions on a recycler view
 */
public class TransactionAdapter extends RecyclerView.Adapter<ViewHolder> {
    /**
     * Elements are read as DocumentData when binding, so QueryDocumentSnapshot must be a DocumentData subtype.
     */
    public List<QueryDocumentSnapshot> items;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id names a slot in the list rather than a particular
        // transaction, and it changes when rows shift.
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // This cast holds because onCreateViewHolder returns a RemoteTransactionViewHolder for
        // every view type.
        RemoteTransactionViewHolder holder = (RemoteTransactionViewHolder)viewHolder;
        DocumentData transaction = items.get(position);

        // reset views to be blank for reuse
        holder.timestamp.setText("");
        holder.incomingTransactionId.setText("");
        holder.transactionType.setText("");
        holder.customerPhone.setText("");
        holder.status.setText("");
        holder.balancingNumber.setText("");
        holder.agentContact.setText("");
        holder.amount.setText("");

        // The format is 24-hour time, three spaces, then day, abbreviated month and four-digit
        // year. The month name follows the device's default locale, since no Locale is given.
        String pattern = "HH:mm   dd-MMM-yyyy";
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        String dateString = dateFormat.format(transaction.getTimestamp("timestamp").toDate());
        holder.timestamp.setText(dateString);

        // Set the various attributes of a transaction view data structure - holder
        holder.transactionType.setText(transaction.getString("transaction_type"));
        holder.incomingTransactionId.setText(transaction.getString("incoming_transaction_ID"));
        holder.customerPhone.setText(transaction.getString("customer_phone_number"));
        holder.status.setText(transaction.getString("status"));
        holder.agentContact.setText(transaction.getString("agent_contact"));
        holder.balancingNumber.setText(transaction.getString("agent_balancing_number"));
        // The double goes through String.valueOf unformatted, so a stored 250 appears as 250.0,
        // with no currency or rounding applied.
        holder.amount.setText(String.valueOf(transaction.getDouble("amount")));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.remote_transaction_lyt, parent, false);

        RemoteTransactionViewHolder holder =  new RemoteTransactionViewHolder(rowView);
        // Each view is found once here and cached on the holder, so onBindViewHolder can set text
        // without lookups.
        holder.timestamp = rowView.findViewById(R.id.rt_timestamp);
        holder.transactionType = rowView.findViewById(R.id.rt_type);
        holder.status = rowView.findViewById(R.id.rt_status);
        holder.customerPhone = rowView.findViewById(R.id.rt_customer_phone);
        holder.amount = rowView.findViewById(R.id.rt_amount);
        holder.incomingTransactionId = rowView.findViewById(R.id.rt_incoming_id);
        holder.balancingNumber = rowView.findViewById(R.id.rt_balancing_number);
        holder.agentContact = rowView.findViewById(R.id.rt_agent_contact);

        return holder;
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        // No cleanup is done on recycle. onBindViewHolder resets every field instead.
        RemoteTransactionViewHolder viewHolder = (RemoteTransactionViewHolder) holder;
    }
}
