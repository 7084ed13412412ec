// Plain type standing in for a library internal (library internal; never created by a screen).
package tracking;

public class TableObserver {
    public void onInvalidated(java.util.Set a0) {}
}
