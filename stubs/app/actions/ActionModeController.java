// Plain type standing in for AppCompat's ActionMode internals (library internal; never created by a screen).
package app.actions;

public class ActionModeController {
    public void finish() {}
}
