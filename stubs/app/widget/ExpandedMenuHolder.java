// Plain type standing in for AppCompat Toolbar's expanded-menu internals (library internal; never created by a screen).
package app.widget;

public class ExpandedMenuHolder {
    public app.menu.MenuEntry expandedItem;
}
