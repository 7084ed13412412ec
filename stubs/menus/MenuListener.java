// Plain type standing in for RecyclerView adapter-helper callback internals (library internal; never created by a screen).
package menus;

public interface MenuListener {
}
