// Plain type standing in for Firebase In-App Messaging display internals (library internal; never created by a screen).
package fiamdisplay;

public class FiamDragListener extends FiamTouchListener {
    public FiamDragListener(binding.MessageFragment.TouchTarget a0, callbacks.DismissCallback a1, android.view.WindowManager.LayoutParams a2, android.view.WindowManager a3, binding.MessageFragment a4) {}
}
