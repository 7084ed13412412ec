// Plain type standing in for a library internal (library internal; never created by a screen).
package actionbar;

public class WindowCallbackHolder {
    public Window.Callback callback;
    public android.view.Menu createMenu() { return null; }
}
