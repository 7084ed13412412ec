// Plain type standing in for RecyclerView DefaultItemAnimator internals (library internal; never created by a screen).
package itemanimator;

public class DefaultItemAnimator {
    public long addDuration;
    public itemanimator.DefaultItemAnimator.AdditionsLists additionsLists;
    public long changeDuration;
    public itemanimator.DefaultItemAnimator.ChangeLists changeLists;
    public itemanimator.DefaultItemAnimator.MoveLists moveLists;
    public java.util.ArrayList pendingAdditions;
    public java.util.ArrayList pendingChanges;
    public java.util.ArrayList pendingMoves;
    public java.util.ArrayList pendingRemovals;
    public itemanimator.DefaultItemAnimator.RemoveAnimations removeAnimations;
    public long removeDuration;
    public static class AdditionsLists {
        public void add(java.util.ArrayList a0) {}
    }
    public static class ChangeLists {
        public void add(java.util.ArrayList a0) {}
    }
    public static class MoveLists {
        public void add(java.util.ArrayList a0) {}
    }
    public static class RemoveAnimations {
        public void add(itemanimator.PendingHolder a0) {}
    }
}
