/*
 * Holds one row of an import list and imports that row's entry when its accept button is pressed.
 * The constructor looks up the four text views and attaches this holder as the accept button's
 * click handler. onClick reaches the hosting activity through the parent adapter's host field. It
 * then takes the DocumentData at the clicked position from that activity's items list and queues a
 * DispatchTask for it on the disk executor.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belvotia.ussd.R;
import com.belvotia.ussd.activity.customUSSD.ImportPredefinedCustomUSSDActivity;

import app.data.AppExecutors;
import app.dispatch.DispatchTask;
import com.google.firebase.firestore.DocumentData;

public class ImportUssdViewHolder extends ViewHolder implements View.OnClickListener {

    /**
     * Looked up once here so binding code can fill them without repeating findViewById.
     */
    public final TextView nameView, stepsView, simView, typeView;
    public final MultiTypeAdapter parentAdapter;

    /**
     * Only the accept button is wired. The name, steps, SIM and type views are display only.
     */
    public ImportUssdViewHolder(MultiTypeAdapter adapter, View itemView) {
        super(itemView);

        parentAdapter = adapter;

        nameView = itemView.findViewById(R.id.import_name);
        stepsView = itemView.findViewById(R.id.import_number);
        simView = itemView.findViewById(R.id.import_code);
        typeView = itemView.findViewById(R.id.import_status);

        Button acceptButton = itemView.findViewById(R.id.btn_accept_ussd);

        acceptButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The host must be the ImportPredefinedCustomUSSDActivity that implements
        // UssdImportListener, because it is cast to that class below to reach its items list.
        UssdImportListener listener = (UssdImportListener) parentAdapter.host;
        if (listener != null) {
            // This position indexes activity.items directly, so that list must hold the same rows,
            // in the same order, as the adapter.
            int position = getAdapterPosition();
            ImportPredefinedCustomUSSDActivity activity = (ImportPredefinedCustomUSSDActivity) listener;
            if (view.getId() == R.id.btn_accept_ussd) {
                DocumentData item = (DocumentData) activity.items.get(position);
                // import the selected item in the background
                AppExecutors.getInstance().diskIO.execute(new DispatchTask(0, activity, item));
            }
        }
    }
}
