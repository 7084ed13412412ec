/*
 * Drives an analytics screen with two line charts and two bar charts for one mobile network over a
 * range of dates. The range starts five days before today and ends two days after it, and the
 * network comes from three radio buttons. Each load zeroes the per-date maps and the running
 * totals on the main thread. It then hands fresh, empty entry lists, the activity itself and a
 * main-looper Handler to AnalyticsChartLoader, which runs on its own background thread. The date
 * views and export buttons go to MoneyTransferAnalyticsClickListener with codes 0 to 3.
 */
package com.belvotia.ussd.activity;

import app.payment.PaymentUtils;

import app.ui.adapter.ChartMarkerView;

import app.ui2.AnalyticsChartLoader;
import app.ui2.MoneyTransferAnalyticsClickListener;
import app.ui2.ChartLabelFormatter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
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

public class MoneyTransferAnalyticsActivity extends ActivityHost {
    public final String reportLabel = "Analytics";
    /**
     * Starts as MTN, so the first load in onCreate shows that network before any radio button is
     * touched.
     */
    public String selectedNetwork = "MTN";
    public Button primaryButton;
    public Button secondaryButton;
    public TextView startDateView;
    public TextView endDateView;
    public TextView titleView;
    public Calendar startCalendar;
    public Calendar endCalendar;
    public LineChart primaryLineChart;
    public LineChart secondaryLineChart;
    public BarChart primaryBarChart;
    public BarChart secondaryBarChart;
    /**
     * These counters and totals are reset to zero at the start of every loadAnalytics call, so
     * their initial values only matter before the first load.
     */
    public int cashOutCount = 0;
    public double cashInTotal;
    public double cashOutTotal = 0.00d;

    /**
     * Keyed by the entries of dateKeys. loadAnalytics seeds every key with the Double 0.00,
     * including the count maps, so values are Doubles rather than Integers.
     */
    public final HashMap cashInAmountByDate = new HashMap();
    public final HashMap cashOutAmountByDate = new HashMap();
    public final HashMap cashInCountByDate = new HashMap();
    public final HashMap cashOutCountByDate = new HashMap();
    public int cashInCount;

    /**
     * Rebuilt from startCalendar and endCalendar in onCreate and again on each network change, and
     * read by loadAnalytics to seed the maps.
     */
    public ArrayList dateKeys;
    public AppDatabase database;

    /**
     * A radio-button handler that receives the tapped view. If the view is not checked,
     * selectedNetwork keeps its old value, but the date keys and the charts are still rebuilt.
     */
    public void getNetworkStats(View view) {
        final boolean checked = ((RadioButton) view).isChecked();

        switch (view.getId()) {
            case R.id.airteltigo:
                if (checked)
                    selectedNetwork = "AIRTELTIGO";

                break;
            case R.id.mtn:
                if (checked)
                    selectedNetwork = "MTN";

                break;
            case R.id.vodafone:
                if (checked)
                    selectedNetwork = "VODAFONE";

                break;
        }

        // Recomputes the keys from the calendars as they stand now, so any change made to
        // startCalendar or endCalendar since the last load is picked up here.
        dateKeys = PaymentUtils.datesBetween(startCalendar.getTime(), endCalendar.getTime());
        titleView.setText(selectedNetwork + " Money Transfer Analytics");
        loadAnalytics(selectedNetwork);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mt_analytics);

        // Sets the default window, from today minus five days to today plus two days, and derives
        // dateKeys from it before loadAnalytics first reads them.
        startCalendar = Calendar.getInstance();
        startCalendar.add(Calendar.DAY_OF_YEAR, -5);
        endCalendar = Calendar.getInstance();
        endCalendar.add(Calendar.DAY_OF_YEAR, 2);
        dateKeys = PaymentUtils.datesBetween(startCalendar.getTime(), endCalendar.getTime());
        database = AppDatabase.getInstance(getApplicationContext());

        secondaryLineChart = findViewById(R.id.secondary_line_chart);
        primaryLineChart = findViewById(R.id.primary_line_chart);
        primaryBarChart = findViewById(R.id.primary_bar_chart);
        secondaryBarChart = findViewById(R.id.secondary_bar_chart);
        titleView = findViewById(R.id.title);
        startDateView = findViewById(R.id.starting_date);
        endDateView = findViewById(R.id.ending_date);
        primaryButton = findViewById(R.id.primary_export_btn);
        secondaryButton = findViewById(R.id.secondary_export_btn);

        startDateView.setText(PaymentUtils.dateFormat.format(startCalendar.getTimeInMillis()));
        endDateView.setText(PaymentUtils.dateFormat.format(endCalendar.getTimeInMillis()));
        titleView.setText(selectedNetwork + " Money Transfer Analytics");

        startDateView.setOnClickListener(new MoneyTransferAnalyticsClickListener(MoneyTransferAnalyticsActivity.this, 0));
        endDateView.setOnClickListener(new MoneyTransferAnalyticsClickListener(MoneyTransferAnalyticsActivity.this, 1));
        primaryButton.setOnClickListener(new MoneyTransferAnalyticsClickListener(MoneyTransferAnalyticsActivity.this, 2));
        secondaryButton.setOnClickListener(new MoneyTransferAnalyticsClickListener(MoneyTransferAnalyticsActivity.this, 3));

        // Pins both bar charts' left axes to start at 0 and hides the right axes and descriptions,
        // so bars of small totals are not cut off by an auto-scaled minimum.
        primaryBarChart.setDrawBarShadow(false);
        primaryBarChart.getDescription().setEnabled(false);
        primaryBarChart.getAxisRight().setEnabled(false);
        primaryBarChart.getAxisLeft().setAxisMinimum(0.00f);
        secondaryBarChart.setDrawBarShadow(false);
        secondaryBarChart.getDescription().setEnabled(false);
        secondaryBarChart.getAxisRight().setEnabled(false);
        secondaryBarChart.getAxisLeft().setAxisMinimum(0.00f);

        // Touch stays on so the shared marker can show a value when a point is tapped, while
        // scaling is off so the chart keeps the full date range in view.
        secondaryLineChart.setTouchEnabled(true);
        secondaryLineChart.setScaleEnabled(false);
        secondaryLineChart.getAxisRight().setEnabled(false);
        primaryLineChart.setTouchEnabled(true);
        primaryLineChart.setScaleEnabled(false);
        primaryLineChart.getAxisRight().setEnabled(false);

        // A single marker instance is attached to all four charts.
        final ChartMarkerView markerView = new ChartMarkerView(getApplicationContext());
        primaryLineChart.setMarker(markerView);
        secondaryLineChart.setMarker(markerView);
        secondaryBarChart.setMarker(markerView);
        primaryBarChart.setMarker(markerView);

        // The same label formatter is used for both line charts' bottom X axes, so both show the
        // same date labels for each index.
        final ChartLabelFormatter labelFormatter = new ChartLabelFormatter(MoneyTransferAnalyticsActivity.this, 1);
        primaryLineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        primaryLineChart.getXAxis().setValueFormatter(labelFormatter);
        secondaryLineChart.getAxisLeft().setAxisMinimum(0.00f);
        secondaryLineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        secondaryLineChart.getXAxis().setValueFormatter(labelFormatter);
        primaryLineChart.getAxisLeft().setAxisMinimum(0.00f);

        loadAnalytics(selectedNetwork);

    }

    /**
     * Must run on the main thread after dateKeys and the chart views are set, as onCreate and
     * getNetworkStats do. The parameter shadows the field of the same name, and it is the
     * parameter that reaches the loader.
     */
    public final void loadAnalytics(final String selectedNetwork) {
        // reset every date to zero
        for (int i = 0; i < dateKeys.size(); i++) {
            cashInAmountByDate.put(dateKeys.get(i), 0.00);
            cashOutAmountByDate.put(dateKeys.get(i), 0.00);
            cashInCountByDate.put(dateKeys.get(i), 0.00);
            cashOutCountByDate.put(dateKeys.get(i), 0.00);
        }

        // The totals are cleared before the loader is started, so the loader always begins from
        // zero and nothing is reset while it is running.
        this.cashInCount = 0;
        this.cashOutCount = 0;
        this.cashInTotal = 0.00d;
        this.cashOutTotal = 0.00d;
        // Each call gets a new single-thread executor, so two loads started in quick succession
        // run on separate threads.
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        // A Handler on the main looper runs whatever is posted to it on the UI thread, and only
        // that thread may touch the chart views.
        final Handler handler = new Handler(Looper.getMainLooper());
        final ArrayList cashInEntries = new ArrayList();
        final ArrayList cashOutEntries = new ArrayList();
        final ArrayList cashInCountEntries = new ArrayList();
        final ArrayList cashOutCountEntries = new ArrayList();
        final ArrayList barCashInTotals = new ArrayList();
        final ArrayList barCashOutTotals = new ArrayList();
        final ArrayList barCashInCounts = new ArrayList();
        final ArrayList barCashOutCounts = new ArrayList();

        // The bar lists go to the loader first, then the line lists, unlike the declaration
        // order above.
        final AnalyticsChartLoader chartLoader = new AnalyticsChartLoader(MoneyTransferAnalyticsActivity.this, selectedNetwork, barCashInTotals, barCashOutTotals, barCashInCounts, barCashOutCounts, cashInEntries, cashOutEntries, cashInCountEntries, cashOutCountEntries, handler);
        executor.execute(chartLoader);
        // The thread ends once the load has run.
        executor.shutdown();
    }

}
