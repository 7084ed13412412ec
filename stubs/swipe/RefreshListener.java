// Plain type standing in for SwipeRefreshLayout's OnRefreshListener under the name the code uses (library internal; never created by a screen).
package swipe;

public interface RefreshListener {
    void onRefresh();
}
