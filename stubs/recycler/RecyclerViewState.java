// Plain type standing in for RecyclerView internals: its layout manager, child helper, recycler, state and layout flags (library internal; never created by a screen).
package recycler;

import android.view.View;

import viewholder.ViewHolderState;

/**
 * Empty imitation of RecyclerView state and callbacks.
 */
public class RecyclerViewState {
    public LayoutManager layout;
    public ChildHelper childHelper;
    public ViewCache recycler;
    public LayoutState state;
    public boolean itemsAddedOrRemoved;
    public boolean itemsChanged;
    public itemanimator.ItemAnimatorBase itemAnimator;
    public boolean postedAnimatorRunner;
    public boolean isAttached;
    public boolean firstLayoutComplete;
    public boolean layoutWasDeferred;
    public boolean layoutSuppressed;

    /**
     * Gives null for every view, unlike RecyclerView, which returns the holder kept in the child's
     * layout params.
     */
    public static ViewHolderState getChildViewHolderInt(View a0) { return null; }
    public void requestLayout() {}
    public boolean isLayoutRequested() { return false; }
    public void consumePendingUpdateOperations() {}

    public static class LayoutManager {
        public void onItemsAdded(int a0, int a1) {}
        public void onItemsRemoved(int a0, int a1) {}
        public void onItemsUpdated(int a0, int a1) {}
        public void onItemsMoved(int a0, int a1) {}
    }

    public static class ChildHelper {
        public int getAllChildCount() { return 0; }
        public View getAllChildAt(int a0) { return null; }
        public boolean isHidden(View a0) { return false; }
    }

    public static class LayoutState {
        public boolean structureChanged;
    }
}
