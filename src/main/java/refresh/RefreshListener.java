/*
 * One class serves three screens. The constructor takes the screen as a plain Object, and kind
 * picks the cast in onRefresh. A kind paired with the wrong screen type therefore fails with a
 * ClassCastException on the first pull.
 */
package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belvotia.ussd.activity.FeedActivity;
import com.belvotia.ussd.activity.ReferralsCashActivity;
import com.belvotia.ussd.activity.agent_ad.Trinity_Activity;

/**
 * Pull-to-refresh of a list: kind 3 reads the agents' feed again, kind 4 the referral cash requests,
 * kind 5 the AgentAds payouts.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final Object activity;

    public RefreshListener(Object activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        switch (kind) {
            case 3:
                ((FeedActivity) activity).fetchFeed();
                return;
            case 5:
                ((Trinity_Activity) activity).loadPayouts();
                return;
            // Every kind other than 3 and 5, including 4, lands here. The reload is a static
            // method of ReferralsCashActivity that takes the activity.
            default:
                ReferralsCashActivity.loadReferrals((ReferralsCashActivity) activity);
                return;
        }
    }
}
