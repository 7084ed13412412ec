// Plain type standing in for a library internal (library internal; never created by a screen).
package fiamdisplay;

public class FiamTouchListener {
    public FiamTouchListener() {}
    public FiamTouchListener(binding.MessageFragment.TouchTarget a0, callbacks.DismissCallback a1) {}
}
