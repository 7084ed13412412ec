/*
 * Lists recorded USSD transactions of one type (airtime, custom USSD or cash-in) in a
 * RecyclerView, above a summary panel of counts and amounts. The type radio buttons and the status
 * checkboxes update fields on this activity and then call loadTransactions. That method clears the
 * list and the totals and runs InsertUssdTask in the background with a main-looper Handler and the
 * activity itself. Row taps arrive through ItemActionListener.onItemClick as a view and a list
 * position. They copy a number, resolve an account name or open a confirmation dialog. The options
 * menu opens a search screen and two dialogs.
 */
package com.belvotia.ussd.activity;

import base.DialogBuilder;

import app.dispatch.InsertUssdTask;
import app.log.AppLogger;
import app.payment.PaymentUtils;
import app.ui.adapter.ItemActionListener;
import app.ussd.handlers.ClickRouter;
import app.ui2.DialogButtonListener;
import app.ui2.DialogClickListener;
import app.ui2.DialogOptionClickListener;
import app.ui2.HistoryClickListener;
import app.ui2.RecyclerAdapter;

import app.model.TransferEntity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.belvotia.ussd.R;
import com.belvotia.ussd.database.AppDatabase;

import base.ActivityHost;
import base.AlertParams;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MoneyTransferHistoryActivity extends ActivityHost implements ItemActionListener {
    public static final int DEFAULT_CODE = 0;
    public RecyclerView historyList;
    public RecyclerAdapter historyAdapter;
    public FirebaseFirestore firestore;
    public FirebaseAnalytics analytics;
    public AppDatabase database;
    /**
     * Status filters, all on by default and toggled by onCreateOptionsMenu's sibling handler
     * onCheckboxClicked. They are not passed to InsertUssdTask directly, but the task does receive
     * this activity.
     */
    public boolean showSuccessful = true;
    public boolean showFailed = true;
    public boolean showPending = true;
    public Calendar currentDate;
    public TextView totalChargesView;
    public TextView failedCountView;
    public TextView successCountView;
    public TextView totalAmountView;
    public TextView skippedCountView;
    public TextView totalBalanceView;
    public TextView currentDateView;
    public Button secondaryButton;
    public Button primaryButton;
    public LinearLayout detailsLayout;
    public LinearLayout airtimeLayout;
    public LinearLayout cashInLayout;
    public double totalBalance = 0.00d;
    public double totalAmount;
    public double totalCharges;
    public int successCount;
    public int failedCount;
    public int skippedCount = 0;
    /**
     * The exact string is handed to InsertUssdTask. Note that the cash-in value is spelled
     * "Cash_In", in mixed case, unlike the other two.
     */
    public String transactionType = "AIRTIME";
    public final ArrayList exportItems = new ArrayList();
    /**
     * The adapter is built over this list, and onItemClick indexes it by position, so its order
     * must match the rows on screen.
     */
    public final ArrayList transactions = new ArrayList();

    /**
     * Each type sets its own mix of panels. AIRTIME shows the airtime and details panels,
     * CUSTOM_USSD hides all three panels, and Cash_In shows the cash-in and details panels. An
     * unchecked view leaves the type and the panels unchanged, but the list still reloads.
     */
    public void onTransactionTypeSelected(View view) {
        final boolean checked = ((RadioButton) view).isChecked();

        switch (view.getId()) {
            case R.id.airtime_request:
                if (checked) {
                    transactionType = "AIRTIME";
                    cashInLayout.setVisibility(View.GONE);
                    airtimeLayout.setVisibility(View.VISIBLE);
                    detailsLayout.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.custom_ussd:
                if (checked) {
                    transactionType = "CUSTOM_USSD";
                    cashInLayout.setVisibility(View.GONE);
                    airtimeLayout.setVisibility(View.GONE);
                    detailsLayout.setVisibility(View.GONE);
                }

                break;
            case R.id.momo_cash_in:
                if (checked) {
                    transactionType = "Cash_In";
                    cashInLayout.setVisibility(View.VISIBLE);
                    airtimeLayout.setVisibility(View.GONE);
                    detailsLayout.setVisibility(View.VISIBLE);
                }

                break;
        }

        loadTransactions(transactionType);
    }

    /**
     * Each flag simply mirrors its checkbox's new state. The reload always uses the current
     * transactionType, so the filters and the type selection combine.
     */
    public void onCheckboxClicked(View view) {
        final boolean checked = ((CheckBox) view).isChecked();

        switch (view.getId()) {
            case R.id.failedCheckbox:
                if (checked) {
                    showFailed = true;
                } else {
                    showFailed = false;
                }

                break;
            case R.id.pendingCheckbox:
                if (checked) {
                    showPending = true;
                } else {
                    showPending = false;
                }

                break;
            case R.id.successCheckbox:
                if (checked) {
                    showSuccessful = true;
                } else {
                    showSuccessful = false;
                }

                break;
        }

        loadTransactions(transactionType);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_money_transfer_history);

        final Toolbar toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        firestore = FirebaseFirestore.getInstance();
        analytics = FirebaseAnalytics.getInstance(this);

        historyList = findViewById(R.id.history_list);
        currentDateView = findViewById(R.id.current_date);
        skippedCountView = findViewById(R.id.sixthSummaryView);
        totalBalanceView = findViewById(R.id.fifthSummaryView);
        successCountView = findViewById(R.id.thirdSummaryView);
        totalAmountView = findViewById(R.id.fourthSummaryView);
        totalChargesView = findViewById(R.id.secondSummaryView);
        failedCountView = findViewById(R.id.firstSummaryView);
        primaryButton = findViewById(R.id.primary_help_btn);
        secondaryButton = findViewById(R.id.secondary_help_btn);

        // The two help buttons go to different listener classes: HistoryClickListener with code 0
        // and ClickRouter with code 1.
        primaryButton.setOnClickListener(new HistoryClickListener(MoneyTransferHistoryActivity.this, 0));
        secondaryButton.setOnClickListener(new ClickRouter(MoneyTransferHistoryActivity.this, 1));

        detailsLayout = findViewById(R.id.details_view);
        airtimeLayout = findViewById(R.id.airtime_layout);
        cashInLayout = findViewById(R.id.cash_in_layout);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        historyList.setLayoutManager(layoutManager);
        historyList.setHasFixedSize(true);
        // The adapter must exist before loadTransactions runs at the end of onCreate, because that
        // method clears historyAdapter.items. The adapter also gets this activity as its click
        // listener and its currentUser.
        historyAdapter = new RecyclerAdapter(transactions, MoneyTransferHistoryActivity.this);
        historyAdapter.currentUser = MoneyTransferHistoryActivity.this;
        historyList.setAdapter(historyAdapter);
        database = AppDatabase.getInstance(getApplicationContext());
        currentDate = Calendar.getInstance();
        // The date view starts at today and routes its taps to HistoryClickListener with code 1.
        currentDateView.setText(PaymentUtils.dateFormat.format(currentDate.getTimeInMillis()));
        currentDateView.setOnClickListener(new HistoryClickListener(MoneyTransferHistoryActivity.this, 1));

        loadTransactions(transactionType);
    }

    @Override
    public final void onItemClick(final View view, final int position) {
        switch (view.getId()) {
            case R.id.pane_icon:
                ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Transaction Number", ((TransferEntity) transactions.get(position)).number));
                Toast.makeText(MoneyTransferHistoryActivity.this, "Transaction number copied", Toast.LENGTH_SHORT).show();
                break;
            case R.id.account_name:
                PaymentUtils.resolveAccountName(getApplicationContext(), (TransferEntity) transactions.get(position));
                // Logs the event without parameters, since null is passed as the Bundle.
                analytics.logEvent("acc_name_resolve", null);
                break;
            case R.id.mark_unsuccessful_btn:
                final DialogBuilder builder = new DialogBuilder(MoneyTransferHistoryActivity.this);
                final AlertParams params = builder.params;
                params.title = "Mark as unsuccessful?";
                params.message = "You are about to mark this transaction as unsuccessful. The transaction amount will no longer be included in graphical records.\nProceed with caution because this cannot be undone.";
                builder.setNegativeButton("Cancel", new DialogButtonListener(10));
                // The position is captured when the dialog is built and is carried to
                // DialogOptionClickListener with code 0. Cancel goes to DialogButtonListener with
                // code 10.
                builder.setPositiveButton("Proceed", new DialogOptionClickListener(MoneyTransferHistoryActivity.this, position, 0));
                builder.create().show();
                break;
        }
    }

    /**
     * Runs on the main thread. The list, adapter and totals are cleared before the task starts, so
     * the task fills them from zero and the screen shows an empty list in the meantime. The
     * parameter shadows the field, and it is the parameter that reaches the task.
     */
    public final void loadTransactions(String transactionType) {
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        final Handler handler = new Handler(Looper.getMainLooper());
        transactions.clear();
        historyAdapter.items.clear();
        // The notify call is needed for the RecyclerView to drop the old rows at once; without it
        // the view would keep showing stale items until the next update.
        historyAdapter.notifyDataSetChanged();
        this.totalAmount = 0.00d;
        this.totalCharges = 0.00d;
        this.totalBalance = 0.00d;
        this.successCount = 0;
        this.failedCount = 0;
        this.skippedCount = 0;

        // Code 1 and the main-looper Handler go to the task along with the activity, whose cleared
        // totals and lists the task can reach.
        final InsertUssdTask task = new InsertUssdTask(MoneyTransferHistoryActivity.this, transactionType, handler, 1);
        executor.execute(task);
        // The thread ends once the load has run.
        executor.shutdown();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // Returns true for every item, including ids that match no case, so the selection always
        // counts as handled here.
        switch (item.getItemId()) {
            case R.id.all_transactions:
                startActivity(new Intent(MoneyTransferHistoryActivity.this, SearchTransferActivity.class));
                break;
            case R.id.pull_data:
                DialogBuilder builder = new DialogBuilder(MoneyTransferHistoryActivity.this);
                AlertParams params = builder.params;
                params.title = "Retrieve Recent Transaction History";
                params.message = "Retrieve your recent transaction history from cloud backup. To avoid duplicate history, only use after a new install or losing your data. Confirm to download your recent transaction history.";
                // The dialog cannot be dismissed by tapping outside it or by pressing back, so the
                // user must choose either Confirm (DialogClickListener code 1) or Cancel
                // (DialogButtonListener code 12).
                params.cancelable = false;
                builder.setPositiveButton("Confirm", new DialogClickListener(MoneyTransferHistoryActivity.this, 1));
                builder.setNegativeButton("Cancel", new DialogButtonListener(12));
                builder.create().show();
                break;
            case R.id.pull_data_notice:
                builder = new DialogBuilder(MoneyTransferHistoryActivity.this);
                params = builder.params;
                params.title = "Note:";
                params.message = "Transaction history should be treated as provisional and as such all attempted transactions are recorded for future referencing.\n\nTransaction status, detailed accounting, commission, etc should be obtained from service provider.";
                builder.setNeutralButton("Ok", new DialogButtonListener(11));
                builder.create().show();
                break;
        }

        return true;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.history_menu, menu);
        return true;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        final String msg;
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 200 is handled. An empty results array, which Android delivers when a
        // request is interrupted, counts as denied because of the length check.
        if (requestCode == 200) {
            final boolean permissionGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (permissionGranted) {
                msg = "Permission Granted, Now you can use local drive .";
            } else {
                msg = "Permission Denied, You cannot use local drive .";
            }

            AppLogger.e(MoneyTransferHistoryActivity.class, msg);
        }
    }
}
