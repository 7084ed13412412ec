// Plain type standing in for AppCompatDelegateImpl action-mode window internals (library internal; never created by a screen).
package window;

public class ActionModeWindowHost {
    public android.view.View decorView;
    public viewsupport.ViewFadeAnimator fadeAnimation;
    public boolean fadeEnabled;
    public android.view.View popupView;
    public android.widget.PopupWindow popupWindow;
}
