// Plain type standing in for Firebase In-App Messaging display internals (library internal; never created by a screen).
package fiamdisplay;

public class FiamDragListener extends FiamTouchListener {
    public FiamDragListener(fiamviews.BindingWrapper.TouchTarget a0, fiamdisplay.DismissCallback a1, android.view.WindowManager.LayoutParams a2, android.view.WindowManager a3, fiamviews.BindingWrapper a4) {}
}
