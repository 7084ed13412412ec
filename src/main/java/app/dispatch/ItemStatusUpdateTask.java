package app.dispatch;

import app.data.CustomUssdEntity;
import app.log.AppLogger;
import app.log.UiMessages;
import app.ui2.TaskRunnable;
import app.ui2.UiTaskRunnable;

import android.os.Handler;

import com.belvotia.ussd.activity.SearchTransferActivity;
import com.belvotia.ussd.activity.customUSSD.CustomUSSDActivity;

import java.util.ArrayList;

/**
 * Work picked by kind.
 * 0 (background): reads the saved custom USSDs for CustomUSSDActivity and hands them to the main
 * thread (extra = Handler), where DispatchRunnable 9 refreshes the list; on error TaskRunnable 9
 * shows a message.
 * 4 (main thread): after a search result was marked unsuccessful (owner = UiTaskRunnable,
 * extra = the row), the results are redrawn.
 */
public final class ItemStatusUpdateTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object extra;

    public ItemStatusUpdateTask(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4: {
                SearchTransferActivity search = (SearchTransferActivity) ((UiTaskRunnable) owner).owner;
                search.adapter.notifyDataSetChanged();
                UiMessages.showMessage(search, "Transaction marked as unsuccessful.");
                return;
            }
            default: {
                CustomUSSDActivity screen = (CustomUSSDActivity) owner;
                Handler handler = (Handler) extra;
                ArrayList<CustomUssdEntity> rows;
                try {
                    rows = screen.database.getCustomUssdDao().getAll();
                } catch (Exception e) {
                    AppLogger.error(ItemStatusUpdateTask.class, "encountered exception while trying to load custom USSDs: " + e);
                    handler.post(new TaskRunnable(this, 9));
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        screen.items.addAll(rows);
                        new DispatchRunnable(ItemStatusUpdateTask.this, 9).run();
                    }
                });
                return;
            }
        }
    }
}
