// Plain type standing in for AppCompat's ToolbarActionBar internals (library internal; never created by a screen).
package actionbar;

public class WindowCallbackHolder {
    public android.view.Window.Callback callback;
    public android.view.Menu createMenu() { return null; }
}
