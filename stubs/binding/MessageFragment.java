// Plain type standing in for Firebase In-App Messaging binding internals (library internal; never created by a screen).
package binding;

public class MessageFragment extends fiamviews.FiamCardView {
    public fiamdisplay.FiamDisplayConfig getDisplayConfig() { return null; }
    public android.view.ViewGroup getRootView() { return null; }
    public MessageFragment.TouchTarget getTouchTarget() { return null; }
    public static class TouchTarget {
        public void setOnTouchListener(fiamdisplay.FiamTouchListener a0) {}
    }
}
