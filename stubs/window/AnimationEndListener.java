// Plain type standing in for a library internal (library internal; never created by a screen).
package window;

public class AnimationEndListener {
    public AnimationEndListener(Object a0, int a1) {}
    public AnimationEndListener() {}
}
