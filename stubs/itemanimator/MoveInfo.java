// Plain type standing in for RecyclerView DefaultItemAnimator internals (library internal; never created by a screen).
package itemanimator;

public class MoveInfo {
    public AnimatedViewHolder holder;
}
