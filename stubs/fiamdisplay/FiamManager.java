// Plain type standing in for Firebase In-App Messaging display internals (library internal; never created by a screen).
package fiamdisplay;

public class FiamManager {
    public fiamviews.BindingWrapper activeFiam;
    public static android.graphics.Rect getInsets(android.app.Activity a0) { return null; }
}
