package dao;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The auto migration AppDatabase_Impl lists, from version 1 to the current version 2. Room 2.3
 * reads no auto migrations, and version 1's schema is not known, so it changes nothing.
 */
public final class AutoMigration extends Migration {
    public AutoMigration() {
        super(1, 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
    }
}
