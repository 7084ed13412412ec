// Plain type standing in for Firebase In-App Messaging display's BindingWrapper (library internal; never created by a screen).
package fiamviews;

public class BindingWrapper extends FiamCardView {
    public fiamdisplay.FiamDisplayConfig getDisplayConfig() { return null; }
    public android.view.ViewGroup getRootView() { return null; }
    public BindingWrapper.TouchTarget getTouchTarget() { return null; }
    public static class TouchTarget {
        public void setOnTouchListener(fiamdisplay.FiamTouchListener a0) {}
    }
}
