// Plain type standing in for Firebase In-App Messaging display's swipe-dismiss callbacks (library internal; never created by a screen).
package fiamdisplay;

public class DismissCallback {
    public DismissCallback(fiamviews.BindingWrapper a0, int a1) {}
}
