package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belvotia.ussd.activity.ReferralsCashActivity;

/**
 * Pull-to-refresh of the referral cash requests (kind 4): reads the requests again.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final ReferralsCashActivity activity;

    public RefreshListener(ReferralsCashActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        switch (kind) {
            default:
                ReferralsCashActivity.loadReferrals(activity);
                return;
        }
    }
}
