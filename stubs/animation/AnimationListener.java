// Plain type standing in for AndroidX animation listener internals (library internal; never created by a screen).
package animation;

public class AnimationListener extends android.animation.AnimatorListenerAdapter {
    public AnimationListener(android.view.ViewGroup a0, Object a1) {}
}
