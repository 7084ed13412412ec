// Plain type standing in for RecyclerView StaggeredGridLayoutManager internals (library internal; never created by a screen).
package staggered;

public class StaggeredGridState {
    public boolean checkForGaps() { return false; }
}
