// Plain type standing in for AppCompatDelegateImpl action-mode window internals (library internal; never created by a screen).
package window;

public class AnimationEndListener {
    public AnimationEndListener(Object a0, int a1) {}
}
