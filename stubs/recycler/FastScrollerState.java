// Plain type standing in for RecyclerView's FastScroller internals: its animation state and show/hide animator (library internal; never created by a screen).
package recycler;

public class FastScrollerState {
    public int animationState;
    public android.animation.ValueAnimator showHideAnimator;
}
