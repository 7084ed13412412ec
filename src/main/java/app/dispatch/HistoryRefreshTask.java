package app.dispatch;

import app.model.TransferEntity;

import com.belvotia.ussd.activity.MoneyTransferHistoryActivity;

import java.util.List;

/**
 * Main-thread half of the history load: lists the day's transfers that pass the status boxes
 * and adds up the summary (successful: count and amount; unsuccessful: failedCount and
 * totalCharges; left out by the boxes: skippedCount and totalBalance), then DispatchRunnable 7
 * shows them.
 */
public final class HistoryRefreshTask implements Runnable {
    public final Object owner;
    public final List<TransferEntity> rows;

    public HistoryRefreshTask(MoneyTransferHistoryActivity owner, List<TransferEntity> rows) {
        this.owner = owner;
        this.rows = rows;
    }

    @Override
    public final void run() {
        MoneyTransferHistoryActivity history = (MoneyTransferHistoryActivity) owner;
        for (TransferEntity row : rows) {
            if (!(row.isSuccessful ? history.showSuccessful : history.showFailed)) {
                history.skippedCount++;
                history.totalBalance += row.amount;
                continue;
            }
            history.transactions.add(row);
            if (row.isSuccessful) {
                history.successCount++;
                history.totalAmount += row.amount;
            } else {
                history.failedCount++;
                history.totalCharges += row.amount;
            }
        }
        new DispatchRunnable(this, 7).run();
    }
}
