// Plain type standing in for RecyclerView internals (library internal; never created by a screen).
package recycler;

public class ViewCache {
    public java.util.ArrayList cachedViews;
    public void recycleCachedViewAt(int a0) {}
}
