package app.ui2;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.belvotia.ussd.activity.AirtimeTransferAnalyticsActivity;
import com.belvotia.ussd.activity.MoneyTransferAnalyticsActivity;
import com.belvotia.ussd.activity.MoneyTransferHistoryActivity;
import com.belvotia.ussd.activity.remote_monitoring.RemoteMonitoredUserHistoryActivity;

import app.payment.PaymentUtils;
import app.ui.ClickHandler;

/**
 * Sends a picked date back to the screen that opened the picker. Each mode expects one listener
 * class, and a mismatched pairing throws ClassCastException.
 */
public final class DateSetDispatcher implements DatePickerDialog.OnDateSetListener {
    public final int mode;
    public final View.OnClickListener listener;

    public DateSetDispatcher(final View.OnClickListener listener, final int mode) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public void onDateSet(final DatePicker datePicker, final int year, final int month, final int dayOfMonth) {
        switch (this.mode) {
            // Modes 0 and 1 set the start or end date of the airtime analytics range. Each then
            // rebuilds transfers and reloads for the current network.
            case 0:
                AirtimeTransferAnalyticsClickListener lstnr = (AirtimeTransferAnalyticsClickListener) this.listener;

                // Calendar.set(year, month, day) keeps the calendar's existing time of day.
                lstnr.activity.startDate.set(year, month, dayOfMonth);
                lstnr.activity.startDateView.setText(
                        PaymentUtils.dateFormat.format(
                                lstnr.activity.startDate.getTimeInMillis()
                        )
                );

                // The range is rebuilt from both ends every time, so changing one end keeps the
                // other.
                lstnr.activity.transfers = PaymentUtils.datesBetween(
                        lstnr.activity.startDate.getTime(),
                        lstnr.activity.endDate.getTime()
                );
                lstnr.activity.titleView.setText(
                        lstnr.activity.network + " Airtime Transfer Analytics"
                );
                lstnr.activity.loadTransfers(lstnr.activity.network);
                break;

            case 1:
                AirtimeTransferAnalyticsClickListener lstnr2 = (AirtimeTransferAnalyticsClickListener) this.listener;

                lstnr2.activity.endDate.set(year, month, dayOfMonth);
                lstnr2.activity.endDateView.setText(
                        PaymentUtils.dateFormat.format(
                                lstnr2.activity.endDate.getTimeInMillis()
                        )
                );

                lstnr2.activity.transfers = PaymentUtils.datesBetween(
                        lstnr2.activity.startDate.getTime(),
                        lstnr2.activity.endDate.getTime()
                );
                lstnr2.activity.titleView.setText(
                        lstnr2.activity.network + " Airtime Transfer Analytics"
                );
                lstnr2.activity.loadTransfers(lstnr2.activity.network);
                break;

            // Modes 2 and 3 do the same for money transfer analytics, storing the range in
            // dateKeys.
            case 2:
                MoneyTransferAnalyticsClickListener lstnr3 = (MoneyTransferAnalyticsClickListener) this.listener;

                lstnr3.activity.startCalendar.set(year, month, dayOfMonth);
                lstnr3.activity.startDateView.setText(
                        PaymentUtils.dateFormat.format(
                                lstnr3.activity.startCalendar.getTimeInMillis()
                        )
                );

                lstnr3.activity.dateKeys = PaymentUtils.datesBetween(
                        lstnr3.activity.startCalendar.getTime(),
                        lstnr3.activity.endCalendar.getTime()
                );
                lstnr3.activity.titleView.setText(
                        lstnr3.activity.selectedNetwork + " Money Transfer Analytics"
                );
                lstnr3.activity.loadAnalytics(lstnr3.activity.selectedNetwork);
                break;

            case 3:
                MoneyTransferAnalyticsClickListener lstnr4 = (MoneyTransferAnalyticsClickListener) this.listener;

                lstnr4.activity.endCalendar.set(year, month, dayOfMonth);
                lstnr4.activity.endDateView.setText(
                        PaymentUtils.dateFormat.format(
                                lstnr4.activity.endCalendar.getTimeInMillis()
                        )
                );

                lstnr4.activity.dateKeys = PaymentUtils.datesBetween(
                        lstnr4.activity.startCalendar.getTime(),
                        lstnr4.activity.endCalendar.getTime()
                );
                lstnr4.activity.titleView.setText(
                        lstnr4.activity.selectedNetwork + " Money Transfer Analytics"
                );
                lstnr4.activity.loadAnalytics(lstnr4.activity.selectedNetwork);
                break;

            // Mode 4 sets a single date on the history screen, with no range, then reloads for the
            // current transaction type.
            case 4:
                HistoryClickListener lstnr5 = (HistoryClickListener) this.listener;

                lstnr5.activity.currentDate.set(year, month, dayOfMonth);
                lstnr5.activity.currentDateView.setText(
                        PaymentUtils.dateFormat.format(lstnr5.activity.currentDate.getTimeInMillis()
                        )
                );

                lstnr5.activity.loadTransactions(lstnr5.activity.transactionType);
                break;

            // Any other mode expects a ClickHandler whose target is
            // RemoteMonitoredUserHistoryActivity.
            default:
                ClickHandler lstnr6 = (ClickHandler) this.listener;

                ((RemoteMonitoredUserHistoryActivity) lstnr6.target).calendar.set(year, month, dayOfMonth);
                ((RemoteMonitoredUserHistoryActivity) lstnr6.target).dateText.setText(
                        PaymentUtils.dateFormat.format(
                                ((RemoteMonitoredUserHistoryActivity) lstnr6.target).calendar.getTimeInMillis()
                        )
                );

                ((RemoteMonitoredUserHistoryActivity) lstnr6.target).loadHistory(
                        ((RemoteMonitoredUserHistoryActivity) lstnr6.target).transactionType
                );
                break;
        }
    }
}
