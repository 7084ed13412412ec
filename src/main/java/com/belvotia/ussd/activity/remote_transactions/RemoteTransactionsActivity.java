/*
 * Shows the signed-in user's remote transactions from Firestore in a pull-to-refresh list.
 * onCreate wires the views and gives the adapter the same list object the activity holds, so
 * clearing one clears what the other shows. loadTransactions runs on every onResume and on each
 * swipe, empties the list, and starts a query whose completion goes to a TaskCompleteListener
 * built with this activity. An options menu item opens an info dialog that uses an inflated custom
 * title view.
 */
package com.belvotia.ussd.activity.remote_transactions;

import base.DialogBuilder;

import app.ui.handlers.RemoteTransactionClickListener;
import app.ui.handlers.TaskCompleteListener;

import app.ui.adapter.TransactionAdapter;

import app.session.UserSession;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.firestore.FirebaseFirestore;
import com.belvotia.ussd.R;

import base.AlertParams;
import base.ActivityHost;

import java.util.ArrayList;

public class RemoteTransactionsActivity extends ActivityHost {

    public SwipeRefreshLayout swipeRefresh;

    public RecyclerView recyclerView;

    public FirebaseFirestore db;

    /**
     * Shared by reference with adapter.items in onCreate, so the activity and the adapter read and
     * clear one list.
     */
    public final ArrayList transactions = new ArrayList<>();

    public TransactionAdapter adapter;

    public Button actionButton;

    public TextView statusText;

    public static final int DEFAULT_PAGE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_transactions);

        recyclerView = findViewById(R.id.remote_transactions_list);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        actionButton = findViewById(R.id.request_new_btn);

        statusText = findViewById(R.id.remote_transactions_status_text);

        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(getApplicationContext());

        recyclerView.setLayoutManager(linearLayoutManager);
        // Tells the RecyclerView that its own size does not change when adapter contents change,
        // so item updates need no full re-layout of the list view itself.
        recyclerView.setHasFixedSize(true);

        adapter = new TransactionAdapter();
        adapter.items = transactions;
        recyclerView.setAdapter(adapter);

        db = FirebaseFirestore.getInstance();

        // A swipe calls the same reload that onResume uses, so both paths clear the list and show
        // the refresh indicator the same way.
        swipeRefresh.setOnRefreshListener(this::loadTransactions);

        // The button and the status text share one listener class, told apart only by the integer
        // passed with this activity.
        actionButton.setOnClickListener(new RemoteTransactionClickListener(this, 0));

        statusText.setOnClickListener(new RemoteTransactionClickListener(this, 1));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_remote_info) {
            DialogBuilder alertDialogBuilder = new DialogBuilder(this);

            View customTitleView = getLayoutInflater()
                    .inflate(R.layout.layout_alerts_how_item, null);

            alertDialogBuilder.params.customTitleView = customTitleView;
            alertDialogBuilder.create().show();
        }

        // Returns true for every item, not only menu_remote_info, so any selection is reported as
        // handled and is not passed on to the superclass.
        return true;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_remote, menu);
        return true;
    }

    public final void loadTransactions() {
        swipeRefresh.setRefreshing(true);
        transactions.clear();

        // adapter.items is the same list cleared just above, so this second clear finds it already
        // empty; notifyDataSetChanged then makes the screen show no rows while the query runs.
        adapter.items.clear();
        adapter.notifyDataSetChanged();

        // Reads at most 100 documents; addOnCompleteListener fires on success and on failure
        // alike, so the listener built with code 3 handles both outcomes.
        db
                .collection("remote_transactions")
                .whereEqualTo(UserSession.getUserId(), "user")
                .orderBy(2, "timestamp")
                .limit(100L)
                .get()
                .addOnCompleteListener(new TaskCompleteListener(this, 3));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Reloading here rather than only in onCreate refreshes the list each time the screen
        // becomes visible again.
        loadTransactions();
    }
}
