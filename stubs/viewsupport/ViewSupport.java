// Plain type standing in for AndroidX ViewCompat internals: animate(view) gives the view's fade animator (library internal; never created by a screen).
package viewsupport;

public class ViewSupport {
    public static ViewFadeAnimator animate(android.view.View a0) { return null; }
}
