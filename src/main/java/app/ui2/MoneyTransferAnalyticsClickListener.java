/*
 * Reacts to taps on the money-transfer analytics screen, with the action chosen by kind at
 * construction. Kinds 0 and 1 open a DatePickerDialog preset from the activity's start or end
 * Calendar and send the picked date to a DateSetDispatcher. Kind 2 opens the airtime analytics
 * screen, and any other kind opens transfer search.
 */
package app.ui2;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;

import com.belvotia.ussd.activity.AirtimeTransferAnalyticsActivity;
import com.belvotia.ussd.activity.MoneyTransferAnalyticsActivity;
import com.belvotia.ussd.activity.SearchTransferActivity;

import java.util.Calendar;

/**
 * Analytics click listener — handles date picker and navigation for analytics activities.
 */
public final class MoneyTransferAnalyticsClickListener implements View.OnClickListener {
    public final MoneyTransferAnalyticsActivity activity;
    public final int kind;
    public MoneyTransferAnalyticsClickListener(MoneyTransferAnalyticsActivity activity, int kind) { this.activity = activity; this.kind = kind; }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: { // start date
                // The picked start date goes to a DateSetDispatcher built with this listener and
                // kind 2; the end date below uses kind 3.
                DateSetDispatcher onDateSetListener = new DateSetDispatcher(this, 2);
                int year = activity.startCalendar.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, the same convention DatePickerDialog takes, so the
                // value passes through unchanged.
                int month = activity.startCalendar.get(Calendar.MONTH);
                int day = activity.startCalendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, onDateSetListener, year, month, day);
                datePickerDialog.show();
                return;
            }
            case 1: { // end date
                DateSetDispatcher onDateSetListener = new DateSetDispatcher(this, 3);
                int year = activity.endCalendar.get(Calendar.YEAR);
                int month = activity.endCalendar.get(Calendar.MONTH);
                int day = activity.endCalendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, onDateSetListener, year, month, day);
                datePickerDialog.show();
                return;
            }
            case 2: { // Analytics Airtime button
                Intent intent = new Intent(activity, AirtimeTransferAnalyticsActivity.class);
                activity.startActivity(intent);
                return;
            }
            // Any kind other than 0, 1 or 2 lands here.
            default: { // Transfer search
                Intent intent = new Intent(activity, SearchTransferActivity.class);
                activity.startActivity(intent);
                return;
            }
        }
    }
}
