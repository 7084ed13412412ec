/*
 * RecyclerView adapter whose single viewType, fixed at construction, decides the holder, the
 * layout and the binding for every row. Modes 0 to 4 show transactions, comments, custom USSD
 * entries, imported USSD documents and remote users. Any other value shows a text row with amount,
 * type, network, time and a success status. items holds the row objects and must be set before the
 * list asks for a count. host is the activity that the holders cast and call into when a row is
 * tapped. Modes 0 to 4 clear each text view before filling it, so a reused holder never shows the
 * previous row's values.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.recyclerview.widget.RecyclerView;

import android.app.Activity;
import android.graphics.Color;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.data.CustomUssdEntity;
import app.log.AppLogger;
import app.payment.PaymentUtils;
import app.support.CredentialUtils;

import com.belvotia.ussd.R;

import com.google.firebase.firestore.DocumentData;

import java.util.List;

public final class MultiTypeAdapter extends RecyclerView.Adapter<ViewHolder> {
   /**
    * This applies to the whole adapter: the viewType argument that RecyclerView passes to
    * onCreateViewHolder is ignored in favour of this field.
    */
   public final int viewType;
   public List items;
   public Object host;   // hosting activity that handles item clicks

   public MultiTypeAdapter(int viewType) {
      this.viewType = viewType;
   }

   @Override
   public final int getItemCount() {
      switch(this.viewType) {
         case 0:
            // Every branch returns items.size(), so the mode does not change the count.
            return this.items.size();
         case 1:
            return this.items.size();
         case 2:
            return this.items.size();
         case 3:
            return this.items.size();
         case 4:
            return this.items.size();
      }

      return this.items.size();
   }

   @Override
   public final long getItemId(int position) {
      switch(this.viewType) {
         case 0:
            // The position itself is the id in every mode, so ids follow the row's place in the
            // list, not its content.
            return position;
         case 1:
            return position;
         case 2:
            return position;
         case 3:
            return position;
         case 4:
            return position;
      }

      return position;
   }

   @Override
   public final void onBindViewHolder(ViewHolder viewHolder, int position) {
      switch(this.viewType) {
         case 0:
         {
            // Each cast in this switch holds because onCreateViewHolder built the holder from the
            // same mode.
            TransactionViewHolder transactionViewHolder = (TransactionViewHolder) viewHolder;
            // amount is read with getLong(...).toString(), so each transaction document needs an
            // amount field.
            DocumentData transactionDocument = (DocumentData) this.items.get(position);
            transactionViewHolder.timestamp.setText("");
            transactionViewHolder.accountName.setText("");
            transactionViewHolder.accountNumber.setText("");
            transactionViewHolder.network.setText("");
            transactionViewHolder.amount.setText("");
            transactionViewHolder.status.setText("");

            // The Firestore timestamp is converted to milliseconds and formatted against the
            // current time. The text is computed at bind time and changes only when the row is
            // bound again.
            long timeMillis = CredentialUtils.toMillis(transactionDocument.getTimestamp("timestamp"));
            String displayDate = CredentialUtils.formatRelativeTime(System.currentTimeMillis(), timeMillis);

            transactionViewHolder.timestamp.setText(displayDate);
            transactionViewHolder.accountName.setText(transactionDocument.getString("acc_name"));
            transactionViewHolder.accountNumber.setText(transactionDocument.getString("acc_number"));
            transactionViewHolder.network.setText(transactionDocument.getString("acc_network"));
            transactionViewHolder.amount.setText(transactionDocument.getLong("amount").toString());
            transactionViewHolder.status.setText(transactionDocument.getString("status"));
            return;
         }
         case 1:
         {
            CommentViewHolder commentViewHolder = (CommentViewHolder) viewHolder;
            commentViewHolder.comment.setText("");
            TextView timestamp = commentViewHolder.timestamp;
            timestamp.setText("");
            ImageView playButton = commentViewHolder.playButton;
            // The button starts hidden on every bind and is shown only when the comment has a
            // voice_message_file, so a reused holder never keeps the previous row's button.
            playButton.setVisibility(View.GONE);

            AppLogger.d(null, "rebinding view at position=" + position);
            DocumentData commentDocument = (DocumentData) this.items.get(position);
            // contains checks only that the field exists; the field's value is not inspected here.
            if(commentDocument.contains("voice_message_file")) {
               playButton.setVisibility(View.VISIBLE);
            }

            String content = commentDocument.getString("comment");
            TextView comment = commentViewHolder.comment;
            comment.setText(content);

            long timeMillis = CredentialUtils.toMillis(commentDocument.getTimestamp("timestamp"));
            String displayDate = CredentialUtils.formatRelativeTime(System.currentTimeMillis(), timeMillis);

            timestamp.setText(displayDate);
            // Linkify runs after setText because it scans the text already in the view.
            Linkify.addLinks(comment, Linkify.ALL);
            return;
         }
         case 2:
         {
            CustomUssdViewHolder customUssdViewHolder = (CustomUssdViewHolder) viewHolder;
            // Custom USSD rows are CustomUssdEntity objects, while every other mode binds
            // DocumentData.
            CustomUssdEntity ussdEntity = (CustomUssdEntity)this.items.get(position);
            customUssdViewHolder.name.setText("");
            customUssdViewHolder.steps.setText("");
            customUssdViewHolder.simText.setText("");
            customUssdViewHolder.runAs.setText("");

            String name = ussdEntity.name;
            customUssdViewHolder.name.setText(name);
            String steps = ussdEntity.steps;
            customUssdViewHolder.steps.setText(steps);
            // For simNumber 2 this shows "Run with SIM 2".
            String simCode = "Run with SIM " + ussdEntity.simNumber;
            customUssdViewHolder.simText.setText(simCode);
            String type = "Run as " + ussdEntity.type;
            customUssdViewHolder.runAs.setText(type);
            return;
         }
         case 3:
         {
            ImportUssdViewHolder importUssdViewHolder = (ImportUssdViewHolder) viewHolder;
            DocumentData ussdDocument = (DocumentData) this.items.get(position);
            importUssdViewHolder.nameView.setText("");
            importUssdViewHolder.stepsView.setText("");
            importUssdViewHolder.simView.setText("");
            importUssdViewHolder.typeView.setText("");

            String name = ussdDocument.getString("name");
            importUssdViewHolder.nameView.setText(name);
            String stepsText = ussdDocument.getString("USSD_steps");
            importUssdViewHolder.stepsView.setText(stepsText);
            // SIM_number is stored as a long and shown as its int value, so 1 becomes "Run with
            // SIM 1". The field must exist, since intValue() is called on the result.
            String simText = "Run with SIM " + ussdDocument.getLong("SIM_number").intValue();
            importUssdViewHolder.simView.setText(simText);
            String typeText = "Run as " + ussdDocument.getString("procedure_type");
            importUssdViewHolder.typeView.setText(typeText);
            return;
         }
         case 4:
         {
            RemoteUserViewHolder remoteUserViewHolder = (RemoteUserViewHolder) viewHolder;
            remoteUserViewHolder.phoneView.setText("");
            remoteUserViewHolder.nameView.setText("");

            AppLogger.d(null, "rebinding view at position=" + position);
            DocumentData remoteUserDocument = (DocumentData) this.items.get(position);

            String remoteUser = remoteUserDocument.getString("phone_number");
            remoteUserViewHolder.phoneView.setText(remoteUser);
            // Despite its name, nameView shows when remote monitoring started, formatted relative
            // to now.
            long timeMillis = CredentialUtils.toMillis(remoteUserDocument.getTimestamp("remote_monitoring_start_timestamp"));
            String displayDate = CredentialUtils.formatRelativeTime(System.currentTimeMillis(), timeMillis);
            remoteUserViewHolder.nameView.setText(displayDate);
            return;
         }
      }

      // This is reached for any viewType other than 0 to 4, the same fallback that
      // onCreateViewHolder uses, so both rely on TextRowViewHolder.
      TextRowViewHolder textRowViewHolder = (TextRowViewHolder) viewHolder;
      textRowViewHolder.statusView.setText("successful");

      // host must be an Activity in this mode, because the success colour is read from it.
      Activity activity = (Activity)this.host;
      // Green and "successful" are set on every bind before the check below, so a reused holder
      // that last showed a failed row is reset.
      int color = activity.getColor(android.R.color.holo_green_light);
      TextView statusView = textRowViewHolder.statusView;
      statusView.setTextColor(color);
      DocumentData historyDocument = (DocumentData) this.items.get(position);
      // is_successful is read as a Boolean and unboxed, so it must be present; only false switches
      // the row to red "unsuccessful".
      if(!(Boolean) historyDocument.get(Boolean.class, "is_successful")) {
         statusView.setText("unsuccessful");
         statusView.setTextColor(Color.RED);
      }

      // The layout's ids do not match their content here: dateView holds the amount, idView the
      // network, phoneView the formatted time and amountView the status.
      String amountData = "GHS " + historyDocument.getLong("amount");
      textRowViewHolder.amountView.setText(amountData);
      String typeData = historyDocument.getString("transaction_type");
      textRowViewHolder.typeView.setText(typeData);
      String networkData = historyDocument.getString("network");
      textRowViewHolder.networkView.setText(networkData);
      // Here timestamp is a long field passed to the shared date-time formatter, whereas the other
      // modes read a Firestore Timestamp.
      String timeData = PaymentUtils.dateTimeFormat.format(historyDocument.getLong("timestamp"));
      textRowViewHolder.timeView.setText(timeData);
   }

   @Override
   public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
      View view;
      View importLayout;
      View payoutLayout;
      View commentLayout;
      View customUssdLayout;
      // Each layout is inflated with attachToRoot false so RecyclerView can attach it itself. The
      // holders for modes 0 to 4 get this adapter so they can reach host on clicks.
      switch(this.viewType) {
         case 0:
            payoutLayout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.transaction_lyt, viewGroup, false);
            return new TransactionViewHolder(this, payoutLayout);
         case 1:
            commentLayout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.feed_comment_lyt, viewGroup, false);
            return new CommentViewHolder(this, commentLayout);
         case 2:
            customUssdLayout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_ussd_lyt, viewGroup, false);
            return new CustomUssdViewHolder(this, customUssdLayout);
         case 3:
            importLayout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.imported_ussd_lyt, viewGroup, false);
            return new ImportUssdViewHolder(this, importLayout);
         case 4:
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.remote_user_lyt, viewGroup, false);
            return new RemoteUserViewHolder(this, view);
      }

      view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.transfer_receive_lyt, viewGroup, false);
      // This holder's views are assigned after construction, and each field is paired with a
      // differently named id, as noted in onBindViewHolder.
      TextRowViewHolder textRowViewHolder = new TextRowViewHolder(view);
      textRowViewHolder.amountView = view.findViewById(R.id.dateView);
      textRowViewHolder.typeView = view.findViewById(R.id.typeView);
      textRowViewHolder.networkView = view.findViewById(R.id.idView);
      textRowViewHolder.timeView = view.findViewById(R.id.phoneView);
      textRowViewHolder.statusView = view.findViewById(R.id.amountView);
      return textRowViewHolder;
   }

   @Override
   public final void onViewRecycled(ViewHolder holder) {
      // Each branch only casts the holder; nothing is released or reset here, because binding
      // clears the views instead.
      switch(this.viewType) {
         case 0:
            TransactionViewHolder transactionViewHolder = (TransactionViewHolder) holder;

            break;
         case 1:
            CommentViewHolder commentViewHolder = (CommentViewHolder) holder;

            break;
         case 2:
            CustomUssdViewHolder customUssdViewHolder = (CustomUssdViewHolder) holder;

            break;
         case 3:
            ImportUssdViewHolder importUssdViewHolder = (ImportUssdViewHolder) holder;

            break;
         case 4:
            RemoteUserViewHolder remoteUserViewHolder = (RemoteUserViewHolder) holder;

            break;
         default:
            TextRowViewHolder textRowViewHolder = (TextRowViewHolder) holder;
            return;
      }
   }
}
