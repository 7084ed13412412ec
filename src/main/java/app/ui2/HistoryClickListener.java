package app.ui2;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;

import com.belvotia.ussd.activity.MoneyTransferAnalyticsActivity;
import com.belvotia.ussd.activity.MoneyTransferHistoryActivity;

import java.util.Calendar;

/**
 * HistoryClickListener handles clicks on the transfer history screen:
 * opening the analytics screen or showing a date picker.
 */
public final class HistoryClickListener implements View.OnClickListener {

    public final int mode;
    public final MoneyTransferHistoryActivity activity;

    public HistoryClickListener(MoneyTransferHistoryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        switch (mode) {
            case 0: {
                Intent analytics = new Intent(activity, MoneyTransferAnalyticsActivity.class);
                activity.startActivity(analytics);
                break;
            }

            default:
                DateSetDispatcher dateDispatcher = new DateSetDispatcher(this, 4);

                // Get year, month, and day from the calendar initialized in the Activity
                int year = activity.currentDate.get(Calendar.YEAR);
                int month = activity.currentDate.get(Calendar.MONTH);
                int day = activity.currentDate.get(Calendar.DAY_OF_MONTH);

                // Create and display the DatePickerDialog, passing the delegate listener
                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        activity,
                        dateDispatcher,
                        year,
                        month,
                        day
                );

                // Show the dialog
                datePickerDialog.show();
                break;
        }
    }
}
