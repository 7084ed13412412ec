// Plain type standing in for Firebase In-App Messaging display internals (library internal; never created by a screen).
package fiamdisplay;

public class FiamTouchListener {
    public FiamTouchListener(binding.MessageFragment.TouchTarget a0, callbacks.DismissCallback a1) {}
    public FiamTouchListener() {}
}
