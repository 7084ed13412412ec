// Plain type standing in for AndroidX AutoScrollHelper internals (library internal; never created by a screen).
package scroll;

public class ListAutoScroller {
    public boolean animating;
    public android.widget.ListView listView;
    public boolean needsCancel;
    public boolean needsReset;
    public ScrollRamp scroller;
    public android.view.View targetView;
    public boolean shouldAnimate() { return false; }
}
