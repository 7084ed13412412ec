// Plain type standing in for Firebase In-App Messaging display internals (library internal; never created by a screen).
package fiamdisplay;

public class FiamTouchListener {
    public FiamTouchListener(fiamviews.BindingWrapper.TouchTarget a0, fiamdisplay.DismissCallback a1) {}
    public FiamTouchListener() {}
}
