package app.ui.adapter;

import recycler.PendingHolder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belvotia.ussd.activity.customUSSD.ImportPredefinedCustomUSSDActivity;

import app.data.AppExecutors;
import app.dispatch.DispatchTask;
import v4.i_2;

public class ImportUssdViewHolder extends PendingHolder implements View.OnClickListener {

    public final TextView nameView, stepsView, simView, typeView;
    public final MultiTypeAdapter parentAdapter;

    /**
     * Only the accept button is wired. The name, steps, SIM and type views are display only.
     */
    public ImportUssdViewHolder(MultiTypeAdapter adapter, View itemView) {
        super(itemView);

        parentAdapter = adapter;

        nameView = itemView.findViewById(2131297330);
        stepsView = itemView.findViewById(2131297333);
        simView = itemView.findViewById(2131297332);
        typeView = itemView.findViewById(2131297331);

        Button acceptButton = itemView.findViewById(2131296446);

        acceptButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The context must be ImportPredefinedCustomUSSDActivity. The position from b() indexes
        // predefinedItems.
        UssdImportListener listener = (UssdImportListener) parentAdapter.host;
        if (listener != null) {
            int position = b();
            ImportPredefinedCustomUSSDActivity activity = (ImportPredefinedCustomUSSDActivity) listener;
            if (view.getId() == 2131296446) {
                // The item is read before the handoff, so the background task gets the row picked
                // at click time.
                i_2 item = (i_2) activity.items.get(position);
                // import the selected item in the background
                AppExecutors.getInstance().executor.execute(new DispatchTask(0, activity, item));
            }
        }
    }
}
