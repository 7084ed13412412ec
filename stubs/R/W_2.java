// Plain type standing in for AndroidX ViewCompat internals (library internal; never created by a screen).
package R;

public class W_2 {
    public static java.util.WeakHashMap a;
    public static ViewFadeAnimator a(android.view.View a0) { return null; }
}
