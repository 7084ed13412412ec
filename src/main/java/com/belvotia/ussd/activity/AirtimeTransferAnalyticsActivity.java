/*
 * Shows airtime transfer charts for one network over a date range, one chart for per-day amounts
 * and one for per-day counts. onCreate sets the range, builds dateKeys, wires the date views and
 * both buttons to AirtimeTransferAnalyticsClickListener, configures the two charts, and then runs
 * the first load. Choosing a radio button goes through getNetworkStats, which rebuilds dateKeys
 * from the current range, retitles the screen and reloads. loadTransfers zeroes both day maps on
 * the UI thread and then hands this activity to a BackgroundTask on a fresh single-thread
 * executor, together with a main-looper Handler.
 */
package com.belvotia.ussd.activity;

import app.payment.PaymentUtils;

import app.ui.adapter.ChartMarkerView;

import app.ui2.AirtimeTransferAnalyticsClickListener;
import app.ui2.BackgroundTask;
import app.ui2.ChartLabelFormatter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.belvotia.ussd.R;
import com.belvotia.ussd.database.AppDatabase;

import base.ActivityHost;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AirtimeTransferAnalyticsActivity extends ActivityHost {
    public LineChart amountChart, countChart;
    public final String analyticsLabel = "Analytics";
    /**
     * Raw list of the date strings returned by PaymentUtils.datesBetween, in the order it returns
     * them; loadTransfers casts each element to String.
     */
    public ArrayList dateKeys;
    public String network = "MTN";
    public Calendar startDate, endDate;
    public AppDatabase database;
    public TextView titleView, startDateView, endDateView;
    public Button rangeButton, resetButton;
    /**
     * Keyed by the strings in dateKeys. loadTransfers only puts entries and never clears the map,
     * so days from an earlier range that are missing from the new dateKeys stay in it.
     */
    public final HashMap<String, Number> amountsByDay = new HashMap<>();
    public final HashMap<String, Number> countsByDay = new HashMap<>();


    /**
     * Resets the per-day totals for every date in dateKeys, then starts a BackgroundTask for the
     * given network off the UI thread.
     */
    public final void loadTransfers(String network) {

        // Every day of the range starts at zero
        for (int j = 0; j < dateKeys.size(); ++j) {
            // The date strings from dateKeys are the map keys, so dateKeys must hold Strings.
            // Both maps start every day of the range at 0.0.
            amountsByDay.put((String) dateKeys.get(j), 0.0);
            countsByDay.put((String) dateKeys.get(j), 0.0);
        }


        // A new executor is made on each call, so a second load does not queue behind the first
        // and both can run at the same time.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Handler bound to the main looper, passed to the task so that work can be posted back to
        // the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());

        // Two empty lists go to the task; this method keeps no reference to them after the call.
        ArrayList[] results = {new ArrayList(), new ArrayList()};
        executor.execute(new BackgroundTask(this, network, results[0], results[1], handler, 0));
        // The thread ends once the load has run.
        executor.shutdown();
    }

    /**
     * The cast throws ClassCastException unless the view is a RadioButton. Only a checked button
     * changes network; an unchecked button or an unknown id keeps the current network but still
     * rebuilds the range and reloads.
     */
    public void getNetworkStats(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        switch (view.getId()) {
            case R.id.rdAirtelTigo:
                if (checked) {
                    network = "AIRTELTIGO";
                }
                break;
            case R.id.rdMTN:
                if (checked) {
                    network = "MTN";
                }
                break;
            case R.id.rdVodafone:
                if (checked) {
                    network = "VODAFONE";
                }
                break;
        }
        // The range is re-read from startDate and endDate, so a changed date is picked up before
        // the load.
        dateKeys = PaymentUtils.datesBetween(startDate.getTime(), endDate.getTime());
        titleView.setText(String.format("%s Airtime Transfer Analytics", network));
        loadTransfers(network);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airtime_transfer_analytics);

        // For example, opened on the 10th, the range runs from the 5th to the 12th; adding by
        // DAY_OF_YEAR rolls over month and year ends.
        startDate = Calendar.getInstance();
        startDate.add(Calendar.DAY_OF_YEAR, -5);

        endDate = Calendar.getInstance();
        endDate.add(Calendar.DAY_OF_YEAR, 2);

        // dateKeys must be filled before the first loadTransfers call at the end of onCreate.
        dateKeys = PaymentUtils.datesBetween(startDate.getTime(), endDate.getTime());
        database = AppDatabase.getInstance(getApplicationContext());

        countChart = findViewById(R.id.countChart);
        amountChart = findViewById(R.id.amountChart);
        titleView = findViewById(R.id.txtTitle);
        startDateView = findViewById(R.id.txtStartDate);
        endDateView = findViewById(R.id.txtEndDate);
        rangeButton = findViewById(R.id.btnGeneratePaymentsReport);
        resetButton = findViewById(R.id.btnReset);

        startDateView.setText(PaymentUtils.dateFormat.format(startDate.getTimeInMillis()));
        endDateView.setText(PaymentUtils.dateFormat.format(endDate.getTimeInMillis()));
        titleView.setText(String.format("%s Airtime Transfer Analytics", network));

        // Listener modes: 0 for the start date view, 1 for the end date view, 2 for the range
        // button, 3 for reset.
        startDateView.setOnClickListener(new AirtimeTransferAnalyticsClickListener(this, 0));

        endDateView.setOnClickListener(new AirtimeTransferAnalyticsClickListener(this, 1));


        rangeButton.setOnClickListener(new AirtimeTransferAnalyticsClickListener(this, 2));


        resetButton.setOnClickListener(new AirtimeTransferAnalyticsClickListener(this, 3));

        // Touch stays on so the marker can show a tapped value, but scaling is off and the right
        // axis is hidden.
        countChart.setTouchEnabled(true);
        countChart.setScaleEnabled(false);
        countChart.getAxisRight().setEnabled(false);

        amountChart.setTouchEnabled(true);
        amountChart.setScaleEnabled(false);
        amountChart.getAxisRight().setEnabled(false);

        // One marker instance is shared by both charts.
        ChartMarkerView marker = new ChartMarkerView(getApplicationContext());


        amountChart.setMarker(marker);
        countChart.setMarker(marker);


        // Both x axes share this one formatter, built with this activity and mode 0.
        ChartLabelFormatter formatter = new ChartLabelFormatter(this, 0);


        amountChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        amountChart.getXAxis().setValueFormatter(formatter);
        // The y axis never starts below zero.
        amountChart.getAxisLeft().setAxisMinimum(0);

        countChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        countChart.getXAxis().setValueFormatter(formatter);
        countChart.getAxisLeft().setAxisMinimum(0);

        // The first load uses the field's initial network.
        loadTransfers(network);
    }


}
