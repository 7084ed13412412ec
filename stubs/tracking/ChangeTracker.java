// Stand-in for the state of Room's InvalidationTracker that DispatchRunnable kind 2 (its refresh, which nothing creates) reads.
package tracking;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belvotia.ussd.database.AppDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

public class ChangeTracker {
    public AppDatabase database;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean();
    public final SafeIterableMap observerMap = new SafeIterableMap();
    public SupportSQLiteStatement cleanupStatement;

    public boolean ensureInitialized() {
        return database != null && database.isOpen();
    }
}
