// Plain type standing in for Room's InvalidationTracker internals (library internal; never created by a screen).
package tracking;

public class TableObserver {
    public void onInvalidated(java.util.Set a0) {}
}
