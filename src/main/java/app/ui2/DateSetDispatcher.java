/*
 * Receives the date picked in a DatePickerDialog and writes it into the screen that opened the
 * dialog, which it reaches by casting the stored click listener according to mode. Modes 0 and 1
 * set the airtime analytics start or end date, modes 2 and 3 the money transfer analytics start or
 * end date, mode 4 the history screen's current date, and any other mode the remote-monitored
 * user's history date. Each case shows the new date using PaymentUtils.dateFormat and then
 * reloads. The mode must match the listener's class, or the cast throws ClassCastException.
 */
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

public final class DateSetDispatcher implements DatePickerDialog.OnDateSetListener {
    public final int mode;
    /**
     * Held as the general interface; onDateSet casts it to the class that the mode implies.
     */
    public final View.OnClickListener listener;

    public DateSetDispatcher(final View.OnClickListener listener, final int mode) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public void onDateSet(final DatePicker datePicker, final int year, final int month, final int dayOfMonth) {
        switch (this.mode) {
            // Modes 0 and 1 set the start or end date of the airtime analytics range. Each then
            // rebuilds dateKeys and reloads for the current network.
            case 0:
                AirtimeTransferAnalyticsClickListener airtimeStartListener = (AirtimeTransferAnalyticsClickListener) this.listener;

                // Calendar.set with three arguments changes only year, month and day; the time of
                // day already in startDate stays as it was.
                airtimeStartListener.activity.startDate.set(year, month, dayOfMonth);
                airtimeStartListener.activity.startDateView.setText(
                        PaymentUtils.dateFormat.format(
                                airtimeStartListener.activity.startDate.getTimeInMillis()
                        )
                );

                // Rebuilt from both ends of the range, since only one end changed.
                airtimeStartListener.activity.dateKeys = PaymentUtils.datesBetween(
                        airtimeStartListener.activity.startDate.getTime(),
                        airtimeStartListener.activity.endDate.getTime()
                );
                airtimeStartListener.activity.titleView.setText(
                        airtimeStartListener.activity.network + " Airtime Transfer Analytics"
                );
                // The reload runs last, after the date, its text, the keys and the title have all
                // been updated.
                airtimeStartListener.activity.loadTransfers(airtimeStartListener.activity.network);
                break;

            case 1:
                AirtimeTransferAnalyticsClickListener airtimeEndListener = (AirtimeTransferAnalyticsClickListener) this.listener;

                airtimeEndListener.activity.endDate.set(year, month, dayOfMonth);
                airtimeEndListener.activity.endDateView.setText(
                        PaymentUtils.dateFormat.format(
                                airtimeEndListener.activity.endDate.getTimeInMillis()
                        )
                );

                airtimeEndListener.activity.dateKeys = PaymentUtils.datesBetween(
                        airtimeEndListener.activity.startDate.getTime(),
                        airtimeEndListener.activity.endDate.getTime()
                );
                airtimeEndListener.activity.titleView.setText(
                        airtimeEndListener.activity.network + " Airtime Transfer Analytics"
                );
                airtimeEndListener.activity.loadTransfers(airtimeEndListener.activity.network);
                break;

            case 2:
                // Money analytics keeps its range in startCalendar and endCalendar, and its
                // network in selectedNetwork, rather than in startDate, endDate and network.
                MoneyTransferAnalyticsClickListener moneyStartListener = (MoneyTransferAnalyticsClickListener) this.listener;

                moneyStartListener.activity.startCalendar.set(year, month, dayOfMonth);
                moneyStartListener.activity.startDateView.setText(
                        PaymentUtils.dateFormat.format(
                                moneyStartListener.activity.startCalendar.getTimeInMillis()
                        )
                );

                // Rebuilt from both calendars, so the keys cover the new start up to the unchanged
                // end.
                moneyStartListener.activity.dateKeys = PaymentUtils.datesBetween(
                        moneyStartListener.activity.startCalendar.getTime(),
                        moneyStartListener.activity.endCalendar.getTime()
                );
                moneyStartListener.activity.titleView.setText(
                        moneyStartListener.activity.selectedNetwork + " Money Transfer Analytics"
                );
                moneyStartListener.activity.loadAnalytics(moneyStartListener.activity.selectedNetwork);
                break;

            case 3:
                MoneyTransferAnalyticsClickListener moneyEndListener = (MoneyTransferAnalyticsClickListener) this.listener;

                // Mode 3 mirrors mode 2 but moves the end of the range.
                moneyEndListener.activity.endCalendar.set(year, month, dayOfMonth);
                moneyEndListener.activity.endDateView.setText(
                        PaymentUtils.dateFormat.format(
                                moneyEndListener.activity.endCalendar.getTimeInMillis()
                        )
                );

                moneyEndListener.activity.dateKeys = PaymentUtils.datesBetween(
                        moneyEndListener.activity.startCalendar.getTime(),
                        moneyEndListener.activity.endCalendar.getTime()
                );
                moneyEndListener.activity.titleView.setText(
                        moneyEndListener.activity.selectedNetwork + " Money Transfer Analytics"
                );
                moneyEndListener.activity.loadAnalytics(moneyEndListener.activity.selectedNetwork);
                break;

            case 4:
                // History picks a single day, so no range or keys are rebuilt; transactions reload
                // for the screen's transactionType.
                HistoryClickListener historyListener = (HistoryClickListener) this.listener;

                historyListener.activity.currentDate.set(year, month, dayOfMonth);
                historyListener.activity.currentDateView.setText(
                        PaymentUtils.dateFormat.format(historyListener.activity.currentDate.getTimeInMillis()
                        )
                );

                historyListener.activity.loadTransactions(historyListener.activity.transactionType);
                break;

            default:
                // Any mode outside 0 to 4 lands here, and the ClickHandler's target must be a
                // RemoteMonitoredUserHistoryActivity for the casts below to succeed.
                ClickHandler monitorHistoryListener = (ClickHandler) this.listener;

                ((RemoteMonitoredUserHistoryActivity) monitorHistoryListener.target).calendar.set(year, month, dayOfMonth);
                ((RemoteMonitoredUserHistoryActivity) monitorHistoryListener.target).dateText.setText(
                        PaymentUtils.dateFormat.format(
                                ((RemoteMonitoredUserHistoryActivity) monitorHistoryListener.target).calendar.getTimeInMillis()
                        )
                );

                ((RemoteMonitoredUserHistoryActivity) monitorHistoryListener.target).loadHistory(
                        ((RemoteMonitoredUserHistoryActivity) monitorHistoryListener.target).transactionType
                );
                break;
        }
    }
}
