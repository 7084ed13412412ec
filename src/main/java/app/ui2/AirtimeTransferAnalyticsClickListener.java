/*
 * Handles clicks on the airtime analytics screen, with the mode given at construction choosing the
 * action. Modes 0 and 1 open a date picker seeded from the activity's startDate or endDate, and a
 * DateSetDispatcher with the same mode writes the picked date back. Mode 2 opens
 * MoneyTransferAnalyticsActivity, and any other mode opens SearchTransferActivity. The dispatcher
 * reaches the activity through this listener's activity field.
 */
package app.ui2;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;

import com.belvotia.ussd.activity.AirtimeTransferAnalyticsActivity;
import com.belvotia.ussd.activity.MoneyTransferAnalyticsActivity;
import com.belvotia.ussd.activity.SearchTransferActivity;

import java.util.Calendar;

public final class AirtimeTransferAnalyticsClickListener implements View.OnClickListener {
    public final AirtimeTransferAnalyticsActivity activity;
    public final int mode;

    public AirtimeTransferAnalyticsClickListener(final AirtimeTransferAnalyticsActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        DatePickerDialog.OnDateSetListener dateSetListener;

        switch (this.mode) {
            case 0:
                // Passes the literal 0, which is DateSetDispatcher's mode for setting startDate.
                dateSetListener = new DateSetDispatcher(this, 0);

                // Calendar.MONTH is zero-based, as DatePickerDialog expects, so the month passes
                // through unchanged; for example, March is 2 on both sides.
                new DatePickerDialog(
                        this.activity, dateSetListener,
                        this.activity.startDate.get(Calendar.YEAR),
                        this.activity.startDate.get(Calendar.MONTH),
                        this.activity.startDate.get(Calendar.DAY_OF_MONTH)
                ).show();
                break;

            case 1:
                // this.mode is 1 here, so the dispatcher gets mode 1 and writes endDate rather
                // than startDate.
                dateSetListener = new DateSetDispatcher(this, mode);

                new DatePickerDialog(
                        this.activity, dateSetListener,
                        this.activity.endDate.get(Calendar.YEAR),
                        this.activity.endDate.get(Calendar.MONTH),
                        this.activity.endDate.get(Calendar.DAY_OF_MONTH)
                ).show();
                break;

            case 2:
                this.activity.startActivity(
                        new Intent(this.activity, MoneyTransferAnalyticsActivity.class)
                );
                break;

            default:
                this.activity.startActivity(
                        new Intent(this.activity, SearchTransferActivity.class)
                );
                break;
        }
    }
}
