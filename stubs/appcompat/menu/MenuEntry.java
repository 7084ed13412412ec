// Plain type standing in for AppCompat's MenuItemImpl internals (library internal; never created by a screen).
package appcompat.menu;

public class MenuEntry {
    public void collapseActionView() {}
}
