// Stand-in for androidx.room.DelegatingOpenHelper, which Room keeps package-private.
package storage;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public interface DelegatingOpenHelper {
    SupportSQLiteOpenHelper getDelegate();
}
