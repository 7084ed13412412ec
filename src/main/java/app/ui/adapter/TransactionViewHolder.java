/*
 * Holder for one transaction row that keeps the six text views MultiTypeAdapter fills in mode 0.
 * Its click handler opens the link field of the row's document.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.google.firebase.firestore.DocumentData;

import com.belvotia.ussd.R;
import com.belvotia.ussd.activity.agent_ad.Trinity_Activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

public final class TransactionViewHolder extends ViewHolder implements View.OnClickListener {

   public final MultiTypeAdapter adapter;
   public final TextView timestamp;
   public final TextView accountName;
   public final TextView accountNumber;
   public final TextView network;
   public final TextView amount;
   public final TextView status;

   public TransactionViewHolder(MultiTypeAdapter adapter, View view) {
      super(view);
      this.adapter = adapter;
      this.timestamp = view.findViewById(R.id.transactionTime);
      this.accountName = view.findViewById(R.id.accountName);
      this.accountNumber = view.findViewById(R.id.accountNumber);
      this.network = view.findViewById(R.id.network);
      this.amount = view.findViewById(R.id.amount);
      this.status = view.findViewById(R.id.status);
   }

   @Override
   public final void onClick(View view) {
      Object listener = this.adapter.host;
      if(listener != null) {
         int adapterPosition = this.getAdapterPosition();
         // The host must be a Trinity_Activity, and the document comes from its payoutList at this
         // holder's position, so that list must match the adapter's rows.
         Trinity_Activity itemClickListener = (Trinity_Activity)listener;
         // Only a view with id evidenceLayout triggers an action; clicks from other views are
         // ignored.
         if(view.getId() == R.id.evidenceLayout) {
              DocumentData data = (DocumentData) itemClickListener.payoutList.get(adapterPosition);
              // ACTION_VIEW hands the parsed link to whichever app the system resolves for it,
              // such as a browser for a web address.
              itemClickListener.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getString("link"))));
         }
      }

   }
}
