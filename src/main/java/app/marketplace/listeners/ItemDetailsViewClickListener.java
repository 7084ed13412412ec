package app.marketplace.listeners;

import android.view.View;

/**
 * Holds no state, so one instance can serve any number of views.
 */
public final class ItemDetailsViewClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        // The click has no effect.
    }
}
