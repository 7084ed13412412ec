package app.marketplace.listeners;

import android.view.View;

import com.belvotia.ussd.activity.marketplace.ItemDetailsActivity;

/**
 * Holds no state, so one instance can serve any number of views.
 */
public final class ItemDetailsViewClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        // Only reads a static field of ItemDetailsActivity; the click has no other effect.
        int i = ItemDetailsActivity.INITIAL_STATE;
    }
}
