// Plain type standing in for a library internal (library internal; never created by a screen).
package R;

public class ViewCompat {
    public static java.util.WeakHashMap viewInfoStore;
}
