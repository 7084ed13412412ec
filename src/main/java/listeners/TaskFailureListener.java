package listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belvotia.ussd.activity.agent_ad.Trinity_Activity;

/**
 * Pull-to-refresh of the AgentAds dashboard (kind 5): reads the payouts again.
 */
public final class TaskFailureListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final Trinity_Activity activity;

    public TaskFailureListener(Trinity_Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        switch (kind) {
            default:
                activity.loadPayouts();
                return;
        }
    }
}
