// Plain type standing in for AppCompat Toolbar internals (library internal; never created by a screen).
package toolbar;

public class ToolbarState {
    public appcompat.widget.ExpandedMenuHolder expandedMenuPresenter;
}
