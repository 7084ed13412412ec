// Plain type standing in for AndroidX ViewCompat internals (library internal; never created by a screen).
package R;

public class ViewFadeAnimator {
    public void alpha(float a0) {}
    public void cancel() {}
    public void setListener(window.AnimationEndListener a0) {}
}
