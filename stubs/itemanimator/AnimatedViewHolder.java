// Plain type standing in for the view holder DefaultItemAnimator animates: its item view (library internal; never created by a screen).
package itemanimator;

public class AnimatedViewHolder {
    public android.view.View view;
}
