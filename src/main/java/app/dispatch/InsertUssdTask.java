package app.dispatch;

import app.log.AppLogger;
import app.model.TransferEntity;
import app.payment.PaymentUtils;
import app.ui2.TaskRunnable;

import android.os.Handler;

import com.belvotia.ussd.activity.MoneyTransferHistoryActivity;
import com.belvotia.ussd.activity.customUSSD.CreateEditCustomUSSD;

import java.util.ArrayList;

/**
 * Background database work, picked by kind.
 * 0: saves a new custom USSD (first = name, second = steps) with the screen's SIM index and run
 * type, then closes the screen.
 * 1: reads the transfers of one type (first) on the day picked in the history screen and hands
 * them to the main thread (second = Handler) through HistoryRefreshTask; on error TaskRunnable 7
 * shows a message.
 */
public final class InsertUssdTask implements Runnable {
    public final int kind;
    public final Object activity;
    public final Object first;
    public final Object second;

    public InsertUssdTask(Object activity, Object first, Object second, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                CreateEditCustomUSSD screen = (CreateEditCustomUSSD) activity;
                screen.database.getCustomUssdDao().insertCustomUssd((String) first, (String) second, screen.simIndex, screen.type);
                AppLogger.debug(InsertUssdTask.class, "Custom USSD Saved");
                screen.finish();
                return;
            }
            default: {
                MoneyTransferHistoryActivity history = (MoneyTransferHistoryActivity) activity;
                Handler handler = (Handler) second;
                ArrayList<TransferEntity> rows = new ArrayList<>();
                try {
                    String day = PaymentUtils.dateFormat.format(history.currentDate.getTimeInMillis());
                    for (TransferEntity row : history.database.getTransferDao().getByType((String) first)) {
                        if (day.equals(row.date)) {
                            rows.add(row);
                        }
                    }
                } catch (Exception e) {
                    AppLogger.error(InsertUssdTask.class, "encountered exception while trying to load history: " + e);
                    handler.post(new TaskRunnable(this, 7));
                    return;
                }
                handler.post(new HistoryRefreshTask(history, rows));
                return;
            }
        }
    }
}
