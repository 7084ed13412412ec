/*
 * Reloads a marketplace gig when the user pulls to refresh, or stops the spinner when the screen's
 * intent has no usable gig id.
 */
package callbacks;

import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belvotia.ussd.activity.marketplace.ItemDetailsActivity;

/**
 * Pull-to-refresh of a marketplace gig (kind 7): reads the gig named by the "gigID" extra again.
 */
public final class GigRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final ItemDetailsActivity activity;

    public GigRefreshListener(ItemDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        Bundle extras = activity.getIntent().getExtras();
        // The id "00000" counts as no gig, as does a null Bundle or a missing "gigID" key.
        if (extras != null && extras.containsKey("gigID") && !extras.getString("gigID").equals("00000")) {
            activity.loadGig(extras.getString("gigID"));
        } else {
            // This branch starts no load, so the refresh indicator is switched off here; otherwise
            // it would keep spinning.
            activity.swipeRefresh.setRefreshing(false);
        }
    }
}
