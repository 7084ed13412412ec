// Plain type standing in for a library internal (library internal; never created by a screen).
package app.widget;

public class ExpandedMenuHolder {
    public app.menu.MenuEntry expandedItem;
}
