/*
 * Handles a dialog button by deleting the transfer at a fixed list position off the main thread.
 * screen 0 treats the host as the transfer history screen and any other value as the search
 * screen. Each click starts a one-thread executor running a UiTaskRunnable, task 0 or 1, with a
 * main-looper Handler for the follow-up UI work. The pressed button (which) is not read.
 */
package app.ui2;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.belvotia.ussd.activity.MoneyTransferHistoryActivity;
import com.belvotia.ussd.activity.SearchTransferActivity;

import base.ActivityHost;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DialogOptionClickListener implements DialogInterface.OnClickListener {

    public final int screen;
    public final ActivityHost activity;
    public final int position;

    public DialogOptionClickListener(ActivityHost activity, int position, int screen) {
        this.screen = screen;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        switch (screen) {

            case 0: {
                // The cast throws ClassCastException if the host is another type, so screen must
                // match the host passed to the constructor.
                MoneyTransferHistoryActivity activity = (MoneyTransferHistoryActivity) this.activity;

                activity.getClass();

                ExecutorService transactionDeletionExecutor = Executors.newSingleThreadExecutor();
                Handler transactionDeletionHandler = new Handler(Looper.getMainLooper());
                // position is fixed at construction and is looked up in the activity's list only
                // when the task runs.
                transactionDeletionExecutor.execute(new UiTaskRunnable(activity, position, transactionDeletionHandler, 0));
                // The thread ends once the deletion has run.
                transactionDeletionExecutor.shutdown();
                break;
            }

            default:
                SearchTransferActivity activity = (SearchTransferActivity) this.activity;

                activity.getClass();

                ExecutorService transactionDeletionExecutor = Executors.newSingleThreadExecutor();
                Handler transactionDeletionHandler = new Handler(Looper.getMainLooper());
                transactionDeletionExecutor.execute(new UiTaskRunnable(activity, position, transactionDeletionHandler, 1));
                // The thread ends once the deletion has run.
                transactionDeletionExecutor.shutdown();
                break;
        }
    }
}
