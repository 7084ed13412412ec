// Plain type standing in for RecyclerView's FastScroller internals (library internal; never created by a screen).
package A0;

public class n_2 {
    public int A;
    public android.animation.ValueAnimator z;
}
