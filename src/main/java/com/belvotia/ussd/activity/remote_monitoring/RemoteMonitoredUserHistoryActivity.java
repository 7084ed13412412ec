/*
 * Lists one remotely monitored user's transaction history for a single day in a RecyclerView.
 * onCreate binds the summary views, sets up a MultiTypeAdapter that shares the items list, sets
 * the calendar to the current moment and shows its date. It then calls loadHistory only if the
 * launching intent carries a userID extra. loadHistory empties the list, zeroes the totals and
 * counts, and starts a Firestore query on transaction_history whose result goes to
 * TaskResultHandler along with this activity and the type. The checkbox and radio handlers change
 * the filter flags or the transaction type and then call loadHistory again.
 */
package com.belvotia.ussd.activity.remote_monitoring;

import app.ui.ClickHandler;

import app.ui2.TaskResultHandler;

import app.ui.adapter.MultiTypeAdapter;

import app.payment.PaymentUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.belvotia.ussd.R;
import com.belvotia.ussd.database.AppDatabase;

import app.log.UiMessages;

import base.ActivityHost;

import java.util.ArrayList;
import java.util.Calendar;

public class RemoteMonitoredUserHistoryActivity
        extends ActivityHost
        
{
    
    
    //list
    public final ArrayList items = new ArrayList<>();
    
    
    /**
     * Filter flags, all true at start. onCheckboxClicked toggles the three status flags; the last
     * three are not changed in the shown code.
     */
    public boolean
            showFailed = true,
            showSuccessful = true,
            showPending = true,
            showMtn = true,
            showAirtelTigo = true,
            showVodafone = true;
    
    /**
     * transactionType starts as AIRTIME, matching the airtime radio case, and every reload passes
     * it on. remoteUserId stays null until the intent supplies userID, and loadHistory will not
     * query while it is null.
     */
    public String transactionType = "AIRTIME",
            remoteUserId = null;
    
    
    /**
     * loadHistory sets these back to 0 before each query, so they start from zero for each day and
     * type that is loaded.
     */
    public double
            totalAmount = 0,
            totalAirtime,
            totalCashIn;
    
    
    /**
     * Counters that loadHistory zeroes together with the totals above.
     */
    public int
            customCount = 0,
            airtimeCount,
            cashInCount;
    
    //adapter
    public MultiTypeAdapter adapter;
    
    
    //recyclerview
    public RecyclerView recyclerView;
    
    public SwipeRefreshLayout swipeRefresh;
    
    //views
    public TextView
            dateText,
            countText,
            countValueText,
            totalText,
            totalValueText,
            feeValueText,
            feeText;
    
    
    public LinearLayout amountLayout, airtimeLayout, cashInLayout;
    
    
    /**
     * Set to the current moment in onCreate; both the date label and the query's date value are
     * formatted from it.
     */
    public Calendar calendar;
    
    
    //Firestore
    public FirebaseFirestore firestore;
    
    
    public RemoteMonitoredUserHistoryActivity()
    {
        new ArrayList<>();
    }
    
    
    /**
     * type does not enter the Firestore query itself; it is passed along to TaskResultHandler with
     * the result.
     */
    public final void loadHistory(String type)
    {
        
        // With no user id there is nothing to query, so this shows a message and returns, leaving
        // the current list and totals as they were.
        if (remoteUserId == null)
        {
            UiMessages.showMessage(getApplicationContext(),
                    "No remote user detected");
            
            return;
        }
        
        
        // Clearing and notifying first empties the screen straight away, so rows from the previous
        // load are not shown while the new query runs.
        items.clear();
        adapter.items.clear();
        adapter.notifyDataSetChanged();
        
        
        // All six figures are zeroed before the query starts, so nothing from the previous load
        // remains in them.
        totalAirtime = 0;
        totalCashIn = 0;
        totalAmount = 0;
        airtimeCount = 0;
        cashInCount = 0;
        customCount = 0;
        
        
        
        // The "date" value is the calendar formatted with PaymentUtils.dateFormat, the same format
        // shown in dateText, so the queried day matches the label. Results go to TaskResultHandler
        // with code 3 and the requested type.
        firestore.collection("transaction_history")
                .whereEqualTo(remoteUserId,
                        "user")
                .whereEqualTo(PaymentUtils.dateFormat.format(calendar.getTimeInMillis()),
                        "date")
                .orderBy(2,
                        "timestamp")
                .get()
                .addOnCompleteListener(
                        new TaskResultHandler(3,
                                this, type));
        
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_monitored_user_history);
        
        
        // Firestore is set here, before any path in onCreate can reach loadHistory, which uses it.
        firestore = FirebaseFirestore.getInstance();
        
        FirebaseAnalytics.getInstance(this);
        
        recyclerView = findViewById(R.id.recycler_view);
        
        dateText = findViewById(R.id.history_date_text);
        feeText = findViewById(R.id.transaction_fee);
        feeValueText = findViewById(R.id.transaction_fee_value);
        totalText = findViewById(R.id.total_amount);
        totalValueText = findViewById(R.id.total_amount_value);
        countText = findViewById(R.id.transaction_count);
        countValueText = findViewById(R.id.transaction_count_value);
        
        amountLayout = findViewById(R.id.amount_layout);
        airtimeLayout = findViewById(R.id.airtime_layout);
        cashInLayout = findViewById(R.id.cash_in_layout);
        
        swipeRefresh = findViewById(
                R.id.swipe_refresh);
        
        
        // A vertical LinearLayoutManager shows one row per item; setHasFixedSize declares that
        // item changes do not change the RecyclerView's own size.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        
        recyclerView.setHasFixedSize(true);
        
        
        // Built with 5 and given this activity's items list and this activity as host; the users
        // screen builds the same adapter class with 4.
        adapter = new MultiTypeAdapter(5);
        adapter.items = items;
        adapter.host = this;
        
        recyclerView.setAdapter(adapter);
        
        
        AppDatabase.getInstance(getApplicationContext());
        
        // The calendar must exist before the first load, because loadHistory formats its date from
        // it.
        calendar = Calendar.getInstance();
        
        dateText.setText(PaymentUtils.dateFormat.format(calendar.getTimeInMillis()));
        
        // A tap on the date goes to ClickHandler with code 8.
        dateText.setOnClickListener(new ClickHandler(this, 8));
        
        
        
        
        
        // History loads on open only when the intent has a userID extra. Otherwise remoteUserId
        // stays null, and every later reload stops at the null check.
        Bundle extras = getIntent().getExtras();
        
        if (extras != null)
        {
            if (extras.containsKey("userID"))
            {
                remoteUserId = extras.getString("userID");
                
                
                loadHistory(transactionType);
                
            }
            
        }
        
    }
    
    
    /**
     * Copies the clicked checkbox's new state into its status flag and then reloads. Each case
     * ends in break, so one click sets only one flag; an id that matches no case changes no flag
     * but still reloads.
     */
    @SuppressLint("NonConstantResourceId")
    public void onCheckboxClicked(View view)
    {
        // Is the view now checked?
        boolean checked = ((CheckBox) view).isChecked();
        
        // Check which checkbox was clicked
        switch (view.getId())
        {
            
            case R.id.show_successful_trans:
                if (checked)
                {
                    showSuccessful = true;
                }
                else
                {
                    showSuccessful = false;
                }
            
            break;
            
            
            case R.id.show_failed_trans:
                if (checked)
                {
                    showFailed = true;
                }
                else
                {
                    showFailed = false;
                }
            
            break;
            
            case R.id.show_pending_trans:
                if (checked)
                {
                    showPending = true;
                }
                else
                {
                    showPending = false;
                }
            
            break;
            
            
            
            
        }
        
        loadHistory(transactionType);
    }
    
    
    /**
     * Only a radio button that is now checked changes the type. Airtime shows the airtime and
     * amount layouts, custom USSD hides all three, and cash-in shows the cash-in and amount
     * layouts. The reload at the end runs in every case and uses whatever type is current.
     */
    @SuppressLint("NonConstantResourceId")
    public void onTransactionTypeSelected(View view)
    {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();
        
        // Check which radio button was clicked
        switch (view.getId())
        {
            case R.id.airtime_type:
                if (checked)
                {
                    transactionType = "AIRTIME";
                    
                    cashInLayout.setVisibility(View.GONE);
                    airtimeLayout.setVisibility(View.VISIBLE);
                    
                    amountLayout.setVisibility(View.VISIBLE);
                }
                
                
                
                break;
            
            
            case R.id.customussd_type:
                if (checked)
                {
                    transactionType = "CUSTOM_USSD";
                    
                    cashInLayout.setVisibility(View.GONE);
                    airtimeLayout.setVisibility(View.GONE);
                    
                    amountLayout.setVisibility(View.GONE);
                }
                
                
                
                break;
            
            
            case R.id.cashin_type:
                if (checked)
                {
                    transactionType = "Cash_In";
                    
                    
                    cashInLayout.setVisibility(View.VISIBLE);
                    airtimeLayout.setVisibility(View.GONE);
                    
                    amountLayout.setVisibility(View.VISIBLE);
                }
                
                
                
                break;
            
            
        }
        
        
        // This reload also runs when no case matched, using the type that was already set.
        loadHistory(transactionType);
        
    }
    
}
