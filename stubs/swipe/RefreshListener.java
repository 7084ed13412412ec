// Adapter: SwipeRefreshLayout's OnRefreshListener under the name the code uses (screens pass DispatchHolder kinds 6 to setOnRefreshListener).
package swipe;

public interface RefreshListener extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    void onRefresh();
}
