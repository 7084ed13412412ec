// Plain type standing in for RecyclerView's LayoutParams internals (library internal; never created by a screen).
package recycler;

public class ChildLayoutParams extends android.view.ViewGroup.LayoutParams {
    public boolean insetsDirty;
    public ChildLayoutParams(int width, int height) { super(width, height); }
}
