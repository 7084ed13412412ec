// Plain type standing in for AndroidX ViewCompat internals (library internal; never created by a screen).
package R;

public class ViewCompat {
    public static java.util.WeakHashMap viewInfoStore;
}
