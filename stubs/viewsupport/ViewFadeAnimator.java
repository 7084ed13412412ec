// Plain type standing in for AndroidX ViewPropertyAnimatorCompat: a view's fade animation (library internal; never created by a screen).
package viewsupport;

public class ViewFadeAnimator {
    public void alpha(float a0) {}
    public void cancel() {}
    public void setListener(window.AnimationEndListener a0) {}
}
