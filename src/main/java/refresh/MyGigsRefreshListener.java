/*
 * A SwipeRefreshLayout calls onRefresh on each pull, and this listener passes the call straight to
 * the MyGigsFragment it was built with.
 */
package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.marketplace.ui.MyGigsFragment;

/**
 * Pull-to-refresh of the agent's own gigs (kind 10): reads them again.
 */
public final class MyGigsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final MyGigsFragment fragment;

    public MyGigsRefreshListener(MyGigsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // The no-argument overload is called, so what is read and shown is decided inside the
        // fragment.
        fragment.loadItems();
    }
}
