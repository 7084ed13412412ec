/*
 * Checks the money and airtime analytics screens, which total seeded transfers per network, per
 * transaction type and per day into bar and line charts. Seven rows are seeded before each test:
 * MTN Cash_In 100 and 50 today, MTN Cash_Out 30 a day back, VODAFONE Cash_In 70 today, MTN AIRTIME
 * 5 and 2.5 today, and VODAFONE AIRTIME 4 a day back. Tests wait with settle on chart values, then
 * check sums and counts, network switches, start-date pickers, tap markers and the buttons that
 * open other screens.
 */
package com.belvotia.ussd.activity;

import static com.belvotia.ussd.activity.TransferHistoryTest.DAY;
import static com.belvotia.ussd.activity.TransferHistoryTest.row;
import static com.belvotia.ussd.activity.TransferHistoryTest.seed;
import static com.belvotia.ussd.activity.TransferHistoryTest.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.view.MotionEvent;
import android.view.View;

import com.belvotia.ussd.R;
import com.belvotia.ussd.database.AppDatabase;
import com.github.mikephil.charting.charts.Chart;

import app.payment.PaymentUtils;
import app.ui.adapter.ChartMarkerView;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TransferAnalyticsTest {
    long now = System.currentTimeMillis();
    /**
     * Formatted with the same date format the rows use, so indexOf on the screen's dateKeys finds
     * today's position on the line charts.
     */
    String today = PaymentUtils.dateFormat.format(now);

    @Before
    public void seedRows() throws Exception {
        AppDatabase.instance = null;
        seed(row(100, "0244000041", "MTN", "Cash_In", now - 1000, true), row(50, "0244000042", "MTN", "Cash_In", now - 2000, true),
                row(30, "0244000043", "MTN", "Cash_Out", now - DAY, true), row(70, "0244000044", "VODAFONE", "Cash_In", now - 3000, true),
                row(5, "0244000045", "MTN", "AIRTIME", now - 1000, true), row(2.5, "0244000046", "MTN", "AIRTIME", now - 2000, true),
                row(4, "0244000047", "VODAFONE", "AIRTIME", now - DAY, true));
    }

    /**
     * Reads the y value of entry index in data set set. It returns -1 while the chart has no data
     * yet, so settle conditions that compare against a real total stay false until loading
     * finishes.
     */
    static float y(Chart<?> chart, int set, int index) {
        return chart.data == null ? -1 : chart.data.dataSets.get(set).entries.get(index).getY();
    }

    @Test
    public void moneyChartsSumAmountsAndCountsPerDayAndNetwork() throws Exception {
        MoneyTransferAnalyticsActivity a = Robolectric.buildActivity(MoneyTransferAnalyticsActivity.class).setup().get();
        settle(() -> a.primaryBarChart.data != null);
        int day = a.dateKeys.indexOf(today);
        // Bar data set 0 is MTN Cash_In, 100 + 50 = 150, and data set 1 is Cash_Out, 30; the
        // secondary bar chart counts the two Cash_In rows.
        assertEquals(150f, y(a.primaryBarChart, 0, 0), 0);
        assertEquals(30f, y(a.primaryBarChart, 1, 0), 0);
        assertEquals(2f, y(a.secondaryBarChart, 0, 0), 0);
        assertEquals(150f, y(a.primaryLineChart, 0, day), 0);
        // The line charts spread totals by day: 150 sits at today's index and the 30 Cash_Out sits
        // one index earlier, on yesterday.
        assertEquals(30f, y(a.primaryLineChart, 1, day - 1), 0);
        assertEquals(2f, y(a.secondaryLineChart, 0, day), 0);

        a.findViewById(R.id.vodafone).performClick();
        // After switching to VODAFONE only the 70 Cash_In row counts; that network has no
        // Cash_Out, so data set 1 drops to 0.
        settle(() -> y(a.primaryBarChart, 0, 0) == 70f);
        assertEquals(70f, y(a.primaryBarChart, 0, 0), 0);
        assertEquals(0f, y(a.primaryBarChart, 1, 0), 0);
        assertEquals("VODAFONE Money Transfer Analytics", a.titleView.getText().toString());

        a.findViewById(R.id.primary_export_btn).performClick();
        assertEquals(AirtimeTransferAnalyticsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.secondary_export_btn).performClick();
        assertEquals(SearchTransferActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingABarShowsItsValueOnTheMarker() throws Exception {
        MoneyTransferAnalyticsActivity a = Robolectric.buildActivity(MoneyTransferAnalyticsActivity.class).setup().get();
        settle(() -> y(a.primaryBarChart, 1, 0) == 30f);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // A down then an up, 50 px in from the right edge, counts as a tap; the marker text
            // checked below shows that it selects the 30 Cash_Out bar.
            a.primaryBarChart.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, a.primaryBarChart.getWidth() - 50, 100, 0));
        }
        assertEquals("30.0", ((ChartMarkerView) a.primaryBarChart.marker).valueText.getText().toString());
    }

    @Test
    public void airtimeChartsSumAmountsAndCountsPerDayAndNetwork() throws Exception {
        AirtimeTransferAnalyticsActivity a = Robolectric.buildActivity(AirtimeTransferAnalyticsActivity.class).setup().get();
        settle(() -> a.amountChart.data != null);
        int day = a.dateKeys.indexOf(today);
        // MTN airtime today is 5 + 2.5 = 7.5 over two rows. Yesterday's only airtime row is
        // VODAFONE, so MTN shows 0 there.
        assertEquals(7.5f, y(a.amountChart, 0, day), 0);
        assertEquals(2f, y(a.countChart, 0, day), 0);
        assertEquals(0f, y(a.amountChart, 0, day - 1), 0);

        a.findViewById(R.id.rdVodafone).performClick();
        // With VODAFONE chosen, its 4 lands one index before today and today falls to 0.
        settle(() -> y(a.amountChart, 0, day - 1) == 4f);
        assertEquals(4f, y(a.amountChart, 0, day - 1), 0);
        assertEquals(0f, y(a.amountChart, 0, day), 0);

        a.findViewById(R.id.btnGeneratePaymentsReport).performClick();
        assertEquals(MoneyTransferAnalyticsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.btnReset).performClick();
        assertEquals(SearchTransferActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** Clicks a date view and picks the day time millis falls on in the shown picker. */
    static void pick(View dateView, long time) {
        dateView.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(time);
        // Calendar months are 0-based, like DatePickerDialog's, so they pass straight through.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void moneyStartDateNarrowsTheRange() throws Exception {
        MoneyTransferAnalyticsActivity a = Robolectric.buildActivity(MoneyTransferAnalyticsActivity.class).setup().get();
        settle(() -> y(a.primaryBarChart, 1, 0) == 30f);
        // Moving the start to yesterday makes yesterday dateKeys[0], which shifts today's 150 to
        // line index 1; the bar chart's Cash_Out value reads 0 afterwards.
        pick(a.startDateView, now - DAY);
        settle(() -> y(a.primaryBarChart, 1, 0) == 0f);
        assertEquals(PaymentUtils.dateFormat.format(now - DAY), a.startDateView.getText().toString());
        assertEquals(PaymentUtils.dateFormat.format(now - DAY), a.dateKeys.get(0));
        assertEquals(0f, y(a.primaryBarChart, 1, 0), 0);
        assertEquals(150f, y(a.primaryLineChart, 0, 1), 0);
    }

    @Test
    public void airtimeStartDateMovesTheRange() throws Exception {
        AirtimeTransferAnalyticsActivity a = Robolectric.buildActivity(AirtimeTransferAnalyticsActivity.class).setup().get();
        settle(() -> a.amountChart.data != null);
        // Starting two days back gives dateKeys of two days ago, yesterday and today, so the 7.5
        // MTN total sits at index 2.
        pick(a.startDateView, now - 2 * DAY);
        settle(() -> y(a.amountChart, 0, 2) == 7.5f);
        assertEquals(PaymentUtils.dateFormat.format(now - 2 * DAY), a.startDateView.getText().toString());
        assertEquals(today, a.dateKeys.get(2));
        assertEquals(7.5f, y(a.amountChart, 0, 2), 0);
    }
}
