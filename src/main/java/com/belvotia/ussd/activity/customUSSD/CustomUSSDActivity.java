/*
 * Lists saved custom USSDs and offers to save one shared through the launch intent. onCreate links
 * a RecyclerView to a MultiTypeAdapter in mode 2 that shares this activity's items list, and it
 * wires the add, import and share buttons. When the intent carries all four shared extras, a
 * dialog shows their values and passes them to SaveCustomUSSDClickListener on "Save". Each
 * onResume clears items and reloads them through ItemStatusUpdateTask on a new single-thread
 * executor, with a main-looper handler for updates to the UI.
 */
package com.belvotia.ussd.activity.customUSSD;

import base.DialogBuilder;

import app.ui2.DialogButtonListener;

import app.dispatch.CustomUSSDMenuClickListener;
import app.dispatch.ItemStatusUpdateTask;
import app.dispatch.SaveCustomUSSDClickListener;

import app.ussd.handlers.ClickRouter;

import app.ui.adapter.MultiTypeAdapter;
import adapter.MultiTypeAdapterHost;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvotia.ussd.R;
import com.belvotia.ussd.database.AppDatabase;

import base.AlertParams;
import base.ActivityHost;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CustomUSSDActivity extends ActivityHost implements MultiTypeAdapterHost {
    public static final int INITIAL_STATE = 0;

    /**
     * The adapter gets this same list object, so changes made here reach the adapter once it is
     * notified.
     */
    public final ArrayList<Object> items = new ArrayList<>();
    public MultiTypeAdapter adapter;
    public RecyclerView list;

    public AppDatabase database;
    public Button addButton, firstButton, secondButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_u_s_s_d);

        addButton = findViewById(R.id.new_ussd_fab);
        firstButton = findViewById(R.id.import_saved_ussd);
        secondButton = findViewById(R.id.share_saved_ussd);
        list = findViewById(R.id.saved_ussd_list);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        list.setLayoutManager(layoutManager);
        list.setHasFixedSize(true);

        MultiTypeAdapter customAdapter = new MultiTypeAdapter(2);
        // The list is shared rather than copied, so items and the adapter's data stay the same
        // object.
        customAdapter.items = items;
        adapter = customAdapter;
        customAdapter.host = this;
        list.setAdapter(customAdapter);

        // Offer to save a custom USSD that was shared through the launch intent
        Bundle extras = getIntent().getExtras();
        // All four extras must be present. If any one is missing, no dialog appears.
        if (extras != null && extras.containsKey("customUSSDName")
            && extras.containsKey("customUSSDSteps")
            && extras.containsKey("customUSSDType")
            && extras.containsKey("customUSSDSIM")) {
            String sharedName = extras.getString("customUSSDName");
            String sharedSteps = extras.getString("customUSSDSteps");
            String sharedType = extras.getString("customUSSDType");
            String sharedSim = extras.getString("customUSSDSIM");

            DialogBuilder builder = new DialogBuilder(this);
            AlertParams params = builder.params;

            params.title = "Save shared custom USSD?";
            // Shared steps carry 'H' in place of '#'
            params.message = "You are about to save a shared custom USSD with the following properties:\n\nName: " + sharedName +
                "\n\nUSSD Steps: "
                + sharedSteps.replaceAll("H", "#")
                + "\n\nType: " + sharedType
                + "\n\nSIM to run: " + sharedSim
                + "\n\nNote: Save and run shared custom USSD with caution.";

            // Cancel gets a plain DialogButtonListener in mode 15. Save hands all four raw extras
            // to the save listener.
            builder.setNegativeButton("Cancel", new DialogButtonListener(15));
            builder.setPositiveButton("Save", new SaveCustomUSSDClickListener(this, sharedName, sharedSteps, sharedSim, sharedType));
            // The dialog is marked not cancelable, so the user is expected to choose one of the
            // two buttons.
            params.cancelable = false;
            builder.create().show();
        }

        addButton.setOnClickListener(new ClickRouter(this, 4));
        firstButton.setOnClickListener(new CustomUSSDMenuClickListener(this, 0));
        secondButton.setOnClickListener(new CustomUSSDMenuClickListener(this, 1));

        // The database is fetched here, and Android calls onResume, which starts the load, only
        // after onCreate returns.
        database = AppDatabase.getInstance(getApplicationContext());
    }

    @Override
    public final void onResume() {
        super.onResume();
        loadCustomUSSDs();
    }

    public final void loadCustomUSSDs() {
        // Clearing first drops the rows from the previous load, so each resume starts from an
        // empty list. The adapter is not notified at this point.
        items.clear();
        // Each call creates its own executor and main-looper handler for the single load task.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new ItemStatusUpdateTask(0, this, handler));
        // The thread ends once the load has run.
        executor.shutdown();
    }
}
