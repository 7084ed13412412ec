// Plain type standing in for AppCompat Toolbar's expanded-menu internals (library internal; never created by a screen).
package appcompat.widget;

public class ExpandedMenuHolder {
    public appcompat.menu.MenuEntry expandedItem;
}
