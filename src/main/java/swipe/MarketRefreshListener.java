package swipe;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.marketplace.ui.MarketFragment;

/**
 * Pull-to-refresh of the marketplace (kind 5): reloads the gigs with the search text in the box.
 */
public final class MarketRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final MarketFragment fragment;

    public MarketRefreshListener(MarketFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        String text = fragment.searchView.getQuery().toString().trim().toLowerCase();
        fragment.loadItems(text.isEmpty() ? null : text, false);
    }
}
