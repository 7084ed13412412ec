// Plain type standing in for RecyclerView DefaultItemAnimator internals (library internal; never created by a screen).
package itemanimator;

public class FadeOutListener extends android.animation.AnimatorListenerAdapter {
    public FadeOutListener(DefaultItemAnimator a0, AnimatedViewHolder a1, android.view.ViewPropertyAnimator a2, android.view.View a3) {}
}
