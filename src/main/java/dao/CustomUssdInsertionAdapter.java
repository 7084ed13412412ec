/*
 * Gives Room the insert SQL and binds each entity through CustomUssdWriteAdapter.bindRow.
 * bindRow's indexes 1 to 6 follow this statement's column order.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.CustomUssdEntity;

/**
 * Inserts whole CustomUssdEntity rows into "customUSSD". An id of 0 lets the database give one.
 */
public final class CustomUssdInsertionAdapter extends EntityInsertionAdapter {
    public CustomUssdInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement and undo its changes.
        return "INSERT OR ABORT INTO `customUSSD` (`id`,`simNumber`,`timeStamp`,`name`,`USSDSteps`,`procedureType`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        CustomUssdWriteAdapter.bindRow(statement, (CustomUssdEntity) value);
    }
}
