// Stand-in for Room's InvalidationTracker.ObserverWrapper.
package tracking;

import java.util.Set;

public interface TableObserver {
    void onInvalidated(Set tableIds);
}
