package search;

import androidx.appcompat.widget.SearchView;

import app.marketplace.ui.MarketFragment;

/**
 * Search box of the marketplace (kind 7): a submitted text reloads the gigs whose name contains
 * it (names are compared in lower case); clearing the box shows all gigs again.
 */
public final class GigSearchListener implements SearchView.OnQueryTextListener {
    public final int kind;
    public final MarketFragment fragment;

    public GigSearchListener(MarketFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        String text = query.trim().toLowerCase();
        fragment.loadItems(text.isEmpty() ? null : text, false);
        return true;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        if (newText.isEmpty()) {
            fragment.loadItems(null, false);
        }
        return false;
    }
}
