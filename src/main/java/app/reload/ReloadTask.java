package app.reload;

import app.ui2.PostRefetchListener;
import app.ui2.RefreshCallback;

import com.belvotia.ussd.activity.FeedActivity;

import com.google.android.gms.tasks.Task;

/**
 * Runs once the user's likes are read again (kind 6): the refetched post (task) takes its place
 * in the feed at the listener's position and that row is redrawn.
 */
public final class ReloadTask implements RefreshCallback {
    public final int kind;
    public final Object target;
    public final Task task;
    public final boolean flag;

    public ReloadTask(int kind, Object target, Task task, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.task = task;
        this.flag = flag;
    }

    @Override
    public final void onFinished() {
        PostRefetchListener listener = (PostRefetchListener) target;
        FeedActivity activity = listener.activity;
        activity.feedItems.set(listener.position, task.getResult());
        activity.feedAdapter.notifyItemChanged(listener.position);
    }
}
