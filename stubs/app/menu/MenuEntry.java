// Plain type standing in for a library internal (library internal; never created by a screen).
package app.menu;

public class MenuEntry {
    public void collapseActionView() {}
}
