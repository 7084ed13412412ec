/*
 * Searches stored transfer records by phone number or amount and lets the user act on a result.
 * Opening with a phoneNumber extra starts a search straight away. searchTransfers clears the
 * results on the main thread and then runs the lookup on a background thread, handing it a
 * main-looper Handler. searchColumn holds the column chosen with the radio buttons. onItemClick
 * either resolves the account name of a transfer or asks for confirmation before marking one
 * unsuccessful.
 */
package com.belvotia.ussd.activity;

import base.DialogBuilder;

import app.payment.PaymentUtils;

import app.ui.adapter.ItemActionListener;

import app.ui2.DialogButtonListener;
import app.ui2.DialogOptionClickListener;
import app.ui2.RecyclerAdapter;
import app.ui2.TextChangeWatcher;

import app.dispatch.UssdTask;

import app.model.TransferEntity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.belvotia.ussd.R;
import com.belvotia.ussd.database.AppDatabase;

import base.AlertParams;
import base.ActivityHost;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SearchTransferActivity extends ActivityHost implements ItemActionListener {
  public RecyclerView resultsView;
  public RecyclerAdapter adapter;
  public AppDatabase database;
  /**
   * Passed to the adapter; onItemClick looks up entries in this list by the clicked position.
   */
  public final ArrayList results = new ArrayList<>();
  public FirebaseAnalytics analytics;
  /**
   * Starts as number, matching the default search; only onColomnSelected changes it.
   */
  public String searchColumn = "number";
  public TextView columnLabel;
  public EditText searchField;

  public static final int defaultValue = 0;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.search_transfer_activity);

    analytics = FirebaseAnalytics.getInstance(this);

    resultsView = findViewById(R.id.recyclerView_simulations);
    columnLabel = findViewById(R.id.search_column_label);
    searchField = findViewById(R.id.search_edit_text);
    RecyclerView.LayoutManager manager = new LinearLayoutManager(getApplicationContext());
    resultsView.setLayoutManager(manager);
    resultsView.setHasFixedSize(true);
    RecyclerAdapter adapter = new RecyclerAdapter(results, this);
    this.adapter = adapter;
    adapter.currentUser = this;
    resultsView.setAdapter(adapter);
    database = AppDatabase.getInstance(getApplicationContext());
    searchField.addTextChangedListener(new TextChangeWatcher(this, 1));

    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      if (extras.containsKey("phoneNumber")) {
        String searchKey = extras.getString("phoneNumber");
        // This search uses the default number column, because no radio button has been changed
        // yet.
        searchTransfers(searchKey);
      }
    }
  }

  /**
   * Receives the clicked radio button and acts only when that button is now checked, so the
   * column, label and hint change together. Any other view id leaves everything unchanged.
   */
  public void onColomnSelected(View view) {
    boolean isSelected = ((RadioButton) view).isChecked();

    switch (view.getId()) {
      case R.id.search_column_number:
        if (isSelected) {
          searchColumn = "number";
          columnLabel.setText("Number:");
          searchField.setHint("0244123456");
        }
        break;
      case R.id.search_column_amount:
        if (isSelected) {
          searchColumn = "amount";
          columnLabel.setText("Amount(GHS):");
          searchField.setHint("150.00");
        }
        break;
    }
  }

  public final void searchTransfers(String input) {
    // Each call creates its own executor, so searches started in quick succession run on separate
    // threads; the main-looper Handler gives the task a way to post back to the UI thread.
    ExecutorService executor = Executors.newSingleThreadExecutor();
    Handler handler = new Handler(Looper.getMainLooper());
    // Both lists are cleared and redrawn before the background task starts.
    results.clear();
    adapter.items.clear();
    adapter.notifyDataSetChanged();
    executor.execute(new UssdTask(this, input, handler, 2));
    // The thread ends once the search has run.
    executor.shutdown();
  }

  @Override
  public final void onItemClick(View view, int position) {
    // Tapping the account-name view resolves the name for the transfer at that position and logs
    // an analytics event.
    if (view.getId() == R.id.account_name) {
      PaymentUtils.resolveAccountName(
          getApplicationContext(), (TransferEntity) results.get(position));
      analytics.logEvent("acc_name_resolve", null);

    } else if (view.getId() == R.id.mark_unsuccessful_btn) {
      DialogBuilder builder = new DialogBuilder(this);
      AlertParams params = builder.params;
      params.title = "Mark as unsuccessful?";
      params.message =
          "You are about to mark this transaction as unsuccessful. The transaction amount will no"
              + " longer be included in graphical records.\nProceed with caution because this"
              + " cannot be undone.";
      // Cancel uses its own listener, while Proceed hands the clicked position to the option
      // listener together with this activity.
      builder.setNegativeButton("Cancel", new DialogButtonListener(13));
      builder.setPositiveButton(
          "Proceed", new DialogOptionClickListener(SearchTransferActivity.this, position, 1));
      builder.create().show();
    }
  }
}
