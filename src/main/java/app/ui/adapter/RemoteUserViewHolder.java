/*
 * Holds a remote user row that shows a phone number and a name, and opens that user's history when
 * its history button is pressed. onClick reaches RemoteMonitoredUsersActivity through the parent
 * adapter's host field. It reads the DocumentData at the clicked position from that activity's
 * users list and starts RemoteMonitoredUserHistoryActivity with the document's phone_number.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belvotia.ussd.R;
import com.belvotia.ussd.activity.remote_monitoring.RemoteMonitoredUserHistoryActivity;
import com.belvotia.ussd.activity.remote_monitoring.RemoteMonitoredUsersActivity;

import com.google.firebase.firestore.DocumentData;

public class RemoteUserViewHolder extends ViewHolder implements View.OnClickListener {

    public final TextView phoneView, nameView;

    public final MultiTypeAdapter parentAdapter;

    public RemoteUserViewHolder(MultiTypeAdapter adapter, View itemView) {
        super(itemView);

        parentAdapter = adapter;

        phoneView = itemView.findViewById(R.id.remote_user_phone);
        nameView = itemView.findViewById(R.id.remote_user_name);
        Button btnHistory = itemView.findViewById(R.id.btn_user_history);

        btnHistory.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        RemoteUsersListener listener = (RemoteUsersListener) parentAdapter.host;
        if (listener != null) {
            // This position indexes activity.users directly, so that list must stay in step with
            // the adapter's rows.
            int position = getAdapterPosition();
            RemoteMonitoredUsersActivity activity = (RemoteMonitoredUsersActivity) listener;
            if (view.getId() == R.id.btn_user_history) {
                // open the history of the selected user
                Intent intent = new Intent(activity, RemoteMonitoredUserHistoryActivity.class);
                // The extra is keyed userID, but its value is the document's phone_number string.
                intent.putExtra("userID", ((DocumentData) activity.users.get(position)).getString("phone_number"));
                activity.startActivity(intent);
            }
        }
    }
}
