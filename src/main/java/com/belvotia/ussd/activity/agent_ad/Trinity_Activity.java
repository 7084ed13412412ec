/*
 * Lists up to 100 payout records from the agent_payout collection in a RecyclerView, with four
 * action buttons and pull-to-refresh. onCreate binds the views and wires a MultiTypeAdapter to the
 * shared payoutList. It then starts loadPayouts and also fetches the current user's document from
 * users. Query results, button taps and refreshes are each handled by separate listener objects
 * that receive this activity and an integer selector.
 */
package com.belvotia.ussd.activity.agent_ad;

import refresh.RefreshListener;

import app.ui.handlers.TaskCompleteListener;

import adapter.PayoutItemListener;
import app.ui.adapter.MultiTypeAdapter;

import app.session.UserSession;

import app.callbacks.TrinityActionListener;
import app.callbacks.TaskResultListener;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.belvotia.ussd.R;

import base.ActivityHost;

import java.util.ArrayList;

public class Trinity_Activity extends ActivityHost implements PayoutItemListener {
    public FirebaseFirestore firestore;
    public RecyclerView recyclerView;
    public MultiTypeAdapter payoutAdapter;
    /**
     * The same list object the adapter uses as its items, so its contents are what the
     * RecyclerView shows; it is a raw type, so its elements are unchecked.
     */
    public final ArrayList payoutList = new ArrayList<>();
    public TextView totalTextView, pendingTextView, completedTextView;
    public static final int START_INDEX=0;
    public SwipeRefreshLayout swipeRefreshLayout;
    public Button firstActionButton, secondActionButton, thirdActionButton, fourthActionButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sagent);
        FirebaseAnalytics.getInstance(this);

        totalTextView = findViewById(R.id.totalTextView);
        pendingTextView = findViewById(R.id.pendingTextView);
        completedTextView = findViewById(R.id.completedTextView);
        recyclerView = findViewById(R.id.recyclerView);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        firstActionButton = findViewById(R.id.firstActionButton);
        secondActionButton = findViewById(R.id.secondActionButton);
        thirdActionButton = findViewById(R.id.thirdActionButton);
        fourthActionButton = findViewById(R.id.fourthActionButton);

                // Set up RecyclerView and adapter
            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            recyclerView.setHasFixedSize(true);
            // Adapter built with selector 0 and given this activity as host; payoutAdapter keeps
            // the reference so loadPayouts can reach it.
            MultiTypeAdapter adapter = new MultiTypeAdapter(0);
            adapter.items = payoutList;
            payoutAdapter = adapter;
            adapter.host = this;
            recyclerView.setAdapter(adapter);

            // Initialize Firestore
            firestore = FirebaseFirestore.getInstance();

        // The four buttons share one listener class, told apart by selectors 0 to 3 in button
        // order.
        firstActionButton.setOnClickListener(new TrinityActionListener(Trinity_Activity.this,0));
        secondActionButton.setOnClickListener(new TrinityActionListener(Trinity_Activity.this,1));
        thirdActionButton.setOnClickListener(new TrinityActionListener(Trinity_Activity.this,2));
        fourthActionButton.setOnClickListener(new TrinityActionListener(Trinity_Activity.this,3));

        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(Trinity_Activity.this,5));

        // Must run after firestore and payoutAdapter are assigned above, since loadPayouts
        // dereferences both.
        loadPayouts();

        // Perform the Firebase Firestore query to check if the user with the specified UID has the privilege
        firestore.collection("users")
            .document(UserSession.getUserId())
                .get(1)
                    .addOnCompleteListener(new TaskResultListener(Trinity_Activity.this,0));

    }

    /**
     * Turns on the refresh spinner, empties the list and redraws the now-empty RecyclerView before
     * querying. The query filters with the current user's id and "user", orders by "timestamp" and
     * caps results at 100. Its completion goes to TaskCompleteListener with selector 2. Because
     * adapter.items and payoutList are one object, clearing either one empties both.
     */
    public final void loadPayouts() {
        // Show loading indicator
        swipeRefreshLayout.setRefreshing(true);
        // Reset payout list and related data
        payoutList.clear();
        MultiTypeAdapter adapter = payoutAdapter;
        adapter.items.clear();
        adapter.notifyDataSetChanged();
        firestore.collection("agent_payout")
                .whereEqualTo(UserSession.getUserId(),"user")
                .orderBy(2,"timestamp")
                .limit(100L)
                .get()
                .addOnCompleteListener(new TaskCompleteListener(Trinity_Activity.this,2));
    }

}
