// Plain type standing in for AppCompat's ActionMode internals (library internal; never created by a screen).
package appcompat.view;

public class ActionModeController {
    public void finish() {}
}
