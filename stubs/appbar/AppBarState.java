// Plain type standing in for Material AppBarLayout internals (library internal; never created by a screen).
package appbar;

public class AppBarState extends android.view.View {
    public viewsupport.InsetsWrapper lastInsets;
    public Object statusBarForeground;
    public AppBarState(android.content.Context a0) { super(a0); }
    public int getTopInset() { return 0; }
}
