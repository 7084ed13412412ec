/*
 * Loads the transfers of one network within the activity's selected time range and turns them into
 * data for two line charts and two bar charts. It queries the database synchronously, then adds
 * each row's amount and a count into the activity's per-date maps and running totals. It then
 * fills the caller's entry lists and builds the chart data on the calling thread. That data
 * reaches the main thread through uiHandler in two posts: the first sets the data on the four
 * charts, the second runs a DispatchRunnable. The activity's four per-date maps must already hold
 * a key for every date in dateKeys before run is called.
 */
package app.ui2;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.belvotia.ussd.activity.MoneyTransferAnalyticsActivity;
import com.belvotia.ussd.database.AppDatabase;

import androidx.room.util.CursorUtil;
import app.data.TransferDao;
import app.dispatch.DispatchRunnable;
import app.model.TransferEntity;
import androidx.room.RoomSQLiteQuery;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no state beyond its constructor arguments; the entry lists are only appended to and never
 * cleared here, so reusing them across runs piles up entries from every run.
 */
public final class AnalyticsChartLoader implements Runnable {

    public final MoneyTransferAnalyticsActivity activity;

    // The lists the charts are built from, and the handler of the main thread.
    public final String networkFilter;
    /**
     * Each bar list gains exactly one entry per run: x 0.5 for cash in, 1.1 for cash out.
     */
    public final ArrayList cashInCountBars;
    public final ArrayList cashOutCountBars;
    public final ArrayList cashInAmountBars;
    public final ArrayList cashOutAmountBars;
    /**
     * The four line lists gain one entry per element of activity.dateKeys, in the same order.
     */
    public final List cashOutEntries;
    public final List cashInEntries;
    public final List cashOutCountEntries;
    public final List cashInCountEntries;
    public final Handler uiHandler; // The Handler for posting results back to UI

    /**
     * Constructor to pass all necessary shared state.
     */
    public AnalyticsChartLoader(
            MoneyTransferAnalyticsActivity activity, String networkFilter,
            ArrayList cashInCountBars, ArrayList cashOutCountBars,
            ArrayList cashInAmountBars, ArrayList cashOutAmountBars,
            ArrayList cashInEntries, ArrayList cashOutEntries,
            ArrayList cashInCountEntries, ArrayList cashOutCountEntries,
            Handler uiHandler) {

        // Initialize all final fields
        this.activity = activity;
        this.networkFilter = networkFilter;
        this.cashInCountBars = cashInCountBars;
        this.cashOutCountBars = cashOutCountBars;
        this.cashInAmountBars = cashInAmountBars;
        this.cashOutAmountBars = cashOutAmountBars;
        this.cashInEntries = cashInEntries;
        this.cashOutEntries = cashOutEntries;
        this.cashInCountEntries = cashInCountEntries;
        this.cashOutCountEntries = cashOutCountEntries;
        this.uiHandler = uiHandler;
    }

    @Override
    public void run() {
        // The range is read from the activity's calendars when run executes, not at construction;
        // both bounds are epoch milliseconds and BETWEEN makes them inclusive.
        TransferDao dao = activity.database.getTransferDao();
        long startTime = activity.startCalendar.getTimeInMillis();
        long endTime = activity.endCalendar.getTimeInMillis();

        // Transfers of the selected network within the date range, airtime excluded
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM transfer WHERE network == ? AND type != 'AIRTIME' AND timeStamp BETWEEN ? AND ? ORDER BY timeStamp", 3);
        if (networkFilter == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, networkFilter);
        }
        // Placeholders are 1-based: index 1 is the network, 2 and 3 the time bounds.
        query.bindLong(2, startTime);
        query.bindLong(3, endTime);
        AppDatabase db = dao.database;
        // Room's guard against running this blocking query inside a suspending transaction; the
        // rows are read synchronously on the calling thread.
        db.assertNotSuspendingTransaction();
        Cursor cursor = db.query(query, null);
        List<TransferEntity> data;
        try {
            // Column indexes are looked up once by name; a missing column throws before any row is
            // read, and the finally block still closes the cursor and returns the query to Room's
            // pool.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int amountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            int numberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "number");
            int smsMessageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "smsMessage");
            int networkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "network");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int isSuccessfulIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSuccessful");
            int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            data = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                double amount = cursor.getDouble(amountIndex);
                // Text columns become null for SQL NULL; amount and timeStamp are read as
                // primitives without that check.
                String number = cursor.isNull(numberIndex) ? null : cursor.getString(numberIndex);
                String smsMessage = cursor.isNull(smsMessageIndex) ? null : cursor.getString(smsMessageIndex);
                String network = cursor.isNull(networkIndex) ? null : cursor.getString(networkIndex);
                String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                // isSuccessful is stored as an integer, and any non-zero value reads as true.
                boolean isSuccessful = cursor.getInt(isSuccessfulIndex) != 0;
                long timeStamp = cursor.getLong(timeStampIndex);
                String date = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                TransferEntity item = new TransferEntity(amount, number, smsMessage, network, type, timeStamp, date, isSuccessful);
                // The id is not a constructor argument, so it is set on the built entity
                // afterwards.
                item.id = cursor.getInt(idIndex);
                data.add(item);
            }
        } finally {
            cursor.close();
            query.release();
        }

        Timestamp tsTemp = new Timestamp(System.currentTimeMillis());

        // Totals per date, added up on this background thread
        if (data.isEmpty() || data.size() == 0) {
            Log.d("Data", " is empty");
        } else {
            for(TransferEntity item: data){
                // A row counts only if its date is already a key in the maps and its type matches
                // exactly; e.g. a Cash_In row of 50 dated d, with d at 20.0 and count 1.0, leaves
                // 70.0 and 2.0 and raises cashInCount by 1 and cashInTotal by 50.
                if (activity.cashInAmountByDate.containsKey(item.date) && item.type.equals("Cash_In")) {
                    activity.cashInAmountByDate.put(item.date, (Double) activity.cashInAmountByDate.get(item.date) + item.amount);
                    activity.cashInCountByDate.put(item.date, (Double) activity.cashInCountByDate.get(item.date) + 1.0d);
                    // The totals are added to and not reset here, so they carry whatever the
                    // activity held before this run.
                    activity.cashInCount += 1;
                    activity.cashInTotal += item.amount;

                } else if (activity.cashOutAmountByDate.containsKey(item.date) && item.type.equals("Cash_Out")) {
                    activity.cashOutAmountByDate.put(item.date, (Double) activity.cashOutAmountByDate.get(item.date) + item.amount);
                    activity.cashOutCountByDate.put(item.date, (Double) activity.cashOutCountByDate.get(item.date) + 1.0d);
                    activity.cashOutCount += 1;
                    activity.cashOutTotal += item.amount;
                } else  {
                    Log.d(activity.reportLabel, "No place found for data");

                }
            }

        }

        // Bar chart data: count and amount of cash in and cash out
        cashInCountBars.add(new BarEntry(0.5f, activity.cashInCount));
        // With the 0.5 bar width set below, the bars span 0.25 to 0.75 and 0.85 to 1.35, leaving a
        // 0.1 gap between them.
        cashOutCountBars.add(new BarEntry(1.1f, activity.cashOutCount));
        // Amount totals are narrowed from double to float for the chart.
        cashInAmountBars.add(new BarEntry(0.5f, (float) activity.cashInTotal));
        cashOutAmountBars.add(new BarEntry(1.1f, (float) activity.cashOutTotal));

        // Line chart data: one entry per date
        for (int i = 0; i < activity.dateKeys.size(); i++) {
            // x is the index into dateKeys, so points are evenly spaced whatever the dates; a key
            // missing from any map yields null, and the Double unboxing then throws.
            float x = i;
            cashInEntries.add(new Entry(x, ((Double) activity.cashInAmountByDate.get(activity.dateKeys.get(i))).floatValue()));
            cashOutEntries.add(new Entry(x, ((Double) activity.cashOutAmountByDate.get(activity.dateKeys.get(i))).floatValue()));
            cashInCountEntries.add(new Entry(x, ((Double) activity.cashInCountByDate.get(activity.dateKeys.get(i))).floatValue()));
            cashOutCountEntries.add(new Entry(x, ((Double) activity.cashOutCountByDate.get(activity.dateKeys.get(i))).floatValue()));
        }

        // Data sets and chart data
        LineDataSet dataSet1 = new LineDataSet(cashInEntries, "Cash_In");
        LineDataSet dataSet2 = new LineDataSet(cashOutEntries, "Cash_Out");
        // Only the cash-out sets are set to green; the cash-in sets keep the chart library's
        // default colour.
        dataSet2.setColor(Color.GREEN);
        dataSet2.setCircleColor(Color.GREEN);

        LineDataSet dataSet3 = new LineDataSet(cashInCountEntries, "Cash_In");
        LineDataSet dataSet4 = new LineDataSet(cashOutCountEntries, "Cash_Out");
        dataSet4.setColor(Color.GREEN);
        dataSet4.setCircleColor(Color.GREEN);

        BarDataSet barDataSet1 = new BarDataSet(cashInCountBars, "Cash_In");
        BarDataSet barDataSet2 = new BarDataSet(cashOutCountBars, "Cash_Out");
        barDataSet2.setColor(Color.GREEN);

        BarDataSet barDataSet3 = new BarDataSet(cashInAmountBars, "Cash_In");
        BarDataSet barDataSet4 = new BarDataSet(cashOutAmountBars, "Cash_Out");
        barDataSet4.setColor(Color.GREEN);

        // lineData and barData2 hold amounts, lineData2 and barData hold counts; the post below
        // gives amounts to the primary charts and counts to the secondary ones.
        LineData lineData = new LineData(dataSet1, dataSet2);
        LineData lineData2 = new LineData(dataSet3, dataSet4);
        BarData barData = new BarData(barDataSet1, barDataSet2);
        BarData barData2 = new BarData(barDataSet3, barDataSet4);

        barData.setBarWidth(0.5f);
        barData2.setBarWidth(0.5f);

        // The charts are views, so their data is set on the main thread, before the updates below.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                activity.primaryLineChart.setData(lineData);
                activity.secondaryLineChart.setData(lineData2);
                activity.secondaryBarChart.setData(barData);
                activity.primaryBarChart.setData(barData2);
            }
        });

        // The charts animate and redraw on the main thread.
        uiHandler.post(new DispatchRunnable(this, 6));
    }
}
