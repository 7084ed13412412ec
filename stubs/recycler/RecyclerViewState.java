// Plain type standing in for RecyclerView internals (library internal; never created by a screen).
package recycler;

import android.view.View;

import viewholder.ViewHolderState;

public class RecyclerViewState {
    public AdapterCallback o;
    public ChildHelper e;
    public ViewCache b;
    public LayoutState g0;
    public boolean j0;
    public boolean k0;
    public itemanimator.ItemAnimatorBase mItemAnimator;
    public boolean mPostedAnimatorRunner;
    public boolean s;
    public boolean u;
    public boolean w;
    public boolean x;

    public static ViewHolderState I(View a0) { return null; }
    public void requestLayout() {}
    public boolean isLayoutRequested() { return false; }
    public void m() {}

    public static class AdapterCallback {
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
