// Plain type standing in for Room's InvalidationTracker internals (library internal; never created by a screen).
package tracking;

public class ChangeTracker {
    public sqlite.SqliteStatement cleanupStatement;
    public tracking.ChangeTracker.Database database;
    public Iterable observerMap;
    public java.util.concurrent.atomic.AtomicBoolean pendingRefresh;
    public boolean ensureInitialized() { return false; }
    public static class Database {
        public java.util.concurrent.locks.ReentrantReadWriteLock readWriteLock;
        public tracking.ChangeTracker.Database.OpenHelper openHelper() { return null; }
        public android.database.Cursor query(query.SimpleQuery a0, Object a1) { return null; }
        public static class OpenHelper {
            public sqlite.SqliteDatabase writableDatabase() { return null; }
        }
    }
}
