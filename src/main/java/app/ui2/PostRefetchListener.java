package app.ui2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.belvotia.ussd.activity.FeedActivity;

import app.log.AppLogger;
import app.reload.ReloadTask;

/**
 * After a post is refetched, reloads the user's likes with a ReloadTask that carries this listener
 * and the task. position is the post's index in the feed list, and a failure is only logged.
 */
public final class PostRefetchListener implements OnCompleteListener {
    public final FeedActivity activity;
    public final int position;

    public PostRefetchListener(FeedActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onComplete(Task task) {
        if (!task.isSuccessful()) {
            AppLogger.logError(null, "Error refetching post");
        } else {
            AppLogger.logDebug(null, "Refetched post successfully");

            ReloadTask reloadTask = new ReloadTask(6, this, task, false);
            FeedActivity.loadUserLikes(activity, reloadTask);
        }
    }
}
