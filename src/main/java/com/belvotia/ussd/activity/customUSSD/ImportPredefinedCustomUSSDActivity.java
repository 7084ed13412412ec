/*
 * Shows predefined custom USSDs from Firestore for the user to import. onCreate sets up a
 * RecyclerView with a MultiTypeAdapter in mode 3 that shares the items list. It attaches a
 * DispatchHolder in mode 6 as the pull-to-refresh listener and starts the first load.
 * loadPredefinedUSSDs turns on the refresh spinner, empties the list and queries the
 * "predefined_custom_USSDs" collection, handing the result to a TaskResultHandler in mode 2.
 */
package com.belvotia.ussd.activity.customUSSD;

import app.ui.handlers.TaskResultHandler;

import app.ui.adapter.MultiTypeAdapter;
import app.ui.adapter.UssdImportListener;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.belvotia.ussd.R;
import com.belvotia.ussd.database.AppDatabase;

import app.log.DispatchHolder;

import base.ActivityHost;

import java.util.ArrayList;

public class ImportPredefinedCustomUSSDActivity extends ActivityHost implements UssdImportListener {
    public static final int INITIAL_STATE = 0;

    public SwipeRefreshLayout swipeRefresh;
    public FirebaseFirestore firestore;
    public FirebaseAnalytics analytics;
    public RecyclerView list;
    public MultiTypeAdapter adapter;
    public final ArrayList<Object> items = new ArrayList<>();
    public AppDatabase database;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_import_predefined_custom_u_s_s_d);

        analytics = FirebaseAnalytics.getInstance(this);

        list = findViewById(R.id.ussd_grid);
        swipeRefresh = findViewById(R.id.swipe_refresh);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        list.setLayoutManager(layoutManager);
        list.setHasFixedSize(true);

        MultiTypeAdapter importAdapter = new MultiTypeAdapter(3);
        // The adapter keeps a reference to the same items list, not a copy.
        importAdapter.items = items;
        adapter = importAdapter;
        importAdapter.host = this;
        list.setAdapter(importAdapter);

        firestore = FirebaseFirestore.getInstance();

        database = AppDatabase.getInstance(getApplicationContext());

        swipeRefresh.setOnRefreshListener(new DispatchHolder(this, 6));
        loadPredefinedUSSDs();
    }

    public final void loadPredefinedUSSDs() {
        // The spinner turns on before every load, whether it comes from onCreate or from a
        // pull-to-refresh.
        swipeRefresh.setRefreshing(true);

        items.clear();
        MultiTypeAdapter currentAdapter = adapter;
        // Both clears empty the same list object, because onCreate gave the adapter this items
        // list. The notify then redraws the list as empty while the query is pending.
        currentAdapter.items.clear();
        currentAdapter.notifyDataSetChanged();

        // Fetch the predefined custom USSDs for Ghana
        firestore.collection("predefined_custom_USSDs").whereEqualTo("Ghana", "country")
            .get()
            .addOnCompleteListener(new TaskResultHandler(this, 2));
    }
}
