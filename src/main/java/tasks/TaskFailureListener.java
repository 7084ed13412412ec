package tasks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belvotia.ussd.activity.FeedActivity;

/**
 * Pull-to-refresh of the agents' feed (kind 3): reads the feed again.
 */
public final class TaskFailureListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final FeedActivity activity;

    public TaskFailureListener(FeedActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        switch (kind) {
            default:
                activity.fetchFeed();
                return;
        }
    }
}
