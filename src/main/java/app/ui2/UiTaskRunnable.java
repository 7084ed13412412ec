package app.ui2;

import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import bottomsheet.BottomSheetState;
import com.belvotia.ussd.activity.MoneyTransferHistoryActivity;
import com.belvotia.ussd.activity.SearchTransferActivity;
import com.belvotia.ussd.activity.customUSSD.CreateEditCustomUSSD;

import base.ActivityHost;
import app.dispatch.DispatchRunnable;
import app.dispatch.ActionRunnable;
import app.dispatch.ItemStatusUpdateTask;
import app.log.AppLogger;
import app.model.TransferEntity;

/**
 * A Runnable that performs one of several small tasks, selected by its task type.
 */
public final class UiTaskRunnable implements Runnable {

    // Handler, View or TextView, depending on the task
    public final Object target;
    // Activity, BottomSheetBehavior or Typeface, depending on the task
    public final Object owner;
    // An integer value used by the task (e.g., position, state, style flag)
    public final int index;
    // Identifies the specific operation to perform
    public final int taskType;

    // Activity tasks: deleting a transfer or loading custom USSDs, then posting to the handler.
    public UiTaskRunnable(ActivityHost activity, int position, Handler handler, int type) {
        this.taskType = type;
        this.owner = activity;
        this.index = position;
        this.target = handler;
    }

    // Set BottomSheetBehavior State
    public UiTaskRunnable(BottomSheetBehavior bottomSheet, View view, int newState) {
        this.taskType = 3;
        this.owner = bottomSheet;
        this.target = view;
        this.index = newState;
    }

    // Set Typeface Style
    public UiTaskRunnable(TextView textView, Typeface typeface, int style) {
        this.taskType = 4;
        this.target = textView;
        this.owner = typeface;
        this.index = style;
    }

    @Override
    public void run() {
        switch (taskType) {
            case 0: // Transaction Delete Logic
            {
                MoneyTransferHistoryActivity activity = (MoneyTransferHistoryActivity) owner;
                TransferEntity transfer = (TransferEntity) activity.transactions.get(index);
                activity.database.getTransferDao().deleteById(transfer.id);


                // Perform UI update on the main thread
                ((Handler) target).post(new ActionRunnable(this, 6));
                break;
            }
            case 1: // Item Status Update
            {
                SearchTransferActivity searchActivity = (SearchTransferActivity) owner;
                searchActivity.database.getTransferDao().deleteById(((TransferEntity) searchActivity.results.get(index)).id);
                TransferEntity item = (TransferEntity) searchActivity.results.get(index);
                item.isSuccessful = false;


                // Perform UI update on the main thread
                ((Handler) target).post(new ItemStatusUpdateTask(4, this, item));
                break;
            }
            case 2:
            {
                CreateEditCustomUSSD editCustomUssdActivity = (CreateEditCustomUSSD) owner;
                try
                {
                    editCustomUssdActivity.customUssd = editCustomUssdActivity.database.getCustomUssdDao()
                            .getById(index);
                }
                catch (Exception e)
                {
                    AppLogger.e(MoneyTransferHistoryActivity.class, "encountered exception while trying to load custom USSDs");
                    editCustomUssdActivity.runOnUiThread(new DispatchRunnable(this, 8));
                }

                // Perform UI update on the main thread
                ((Handler) target).post(new ActionRunnable(this, 8));
                break;

            }
            case 3: ((BottomSheetState)owner).settleToState(((View)target), index); break;
            default: ((TextView)target).setTypeface((Typeface) owner, index); break;
        }
    }
}
