/*
 * Turns a chart axis value into a date label: the value is truncated to an int and used as an
 * index into the host activity's dateKeys. Mode 0 reads the airtime activity and any other mode
 * reads the money activity.
 */
package app.ui2;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.belvotia.ussd.activity.AirtimeTransferAnalyticsActivity;
import com.belvotia.ussd.activity.MoneyTransferAnalyticsActivity;
import base.ActivityHost;

public final class ChartLabelFormatter extends IndexAxisValueFormatter {
    public final int mode;

    public final ActivityHost activity;

    public ChartLabelFormatter(ActivityHost activityHost, int mode) {
        this.mode = mode;
        this.activity = activityHost;
    }

    @Override
    public final String getFormattedValue(float value) {
        switch (this.mode) {
            case 0:
                // The cast truncates toward zero, so a value of 2.7 reads the label at index 2.
                return (String) ((AirtimeTransferAnalyticsActivity) this.activity).dateKeys.get((int) value);
            default:
                return (String) ((MoneyTransferAnalyticsActivity) this.activity).dateKeys.get((int) value);
        }
    }
}
