// Plain type standing in for RecyclerView DefaultItemAnimator internals (library internal; never created by a screen).
package itemanimator;

public class DefaultItemAnimator extends ItemAnimatorBase {
    public long addDuration;
    public java.util.ArrayList additionsLists;
    public long changeDuration;
    public java.util.ArrayList changeLists;
    public java.util.ArrayList moveLists;
    public java.util.ArrayList pendingAdditions;
    public java.util.ArrayList pendingChanges;
    public java.util.ArrayList pendingMoves;
    public java.util.ArrayList pendingRemovals;
    public java.util.ArrayList removeAnimations;
    public long removeDuration;
}
