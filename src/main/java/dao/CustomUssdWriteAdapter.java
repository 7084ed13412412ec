/*
 * One class serves as both the delete and the update adapter held by CustomUssdDao. kind picks the
 * SQL and the values bound, and any kind other than 1 acts as an update. bindRow is shared with
 * the insertion adapter, so the insert and the update use the same index order.
 */
package dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.CustomUssdEntity;

/**
 * Deletes (kind 1) or updates (kind 2) one "customUSSD" row, found by the entity's id.
 */
public final class CustomUssdWriteAdapter extends EntityDeletionOrUpdateAdapter {
    public final int kind;

    public CustomUssdWriteAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // The update's SET also rewrites id, and the WHERE id is the seventh placeholder.
        return kind == 1
                ? "DELETE FROM `customUSSD` WHERE `id` = ?"
                : "UPDATE OR ABORT `customUSSD` SET `id` = ?,`simNumber` = ?,`timeStamp` = ?,`name` = ?,`USSDSteps` = ?,`procedureType` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        CustomUssdEntity entity = (CustomUssdEntity) value;
        if (kind == 1) {
            // Delete has one placeholder: the id.
            statement.bindLong(1, entity.id);
        } else {
            bindRow(statement, entity);
            // The row's own id is bound again as the WHERE key; SET writes that same id, so the
            // key does not change.
            statement.bindLong(7, entity.id);
        }
    }

    /**
     * Binds id, simNumber, timeStamp, name, USSDSteps and procedureType to indexes 1 to 6.
     */
    static void bindRow(SupportSQLiteStatement statement, CustomUssdEntity entity) {
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.simNumber);
        statement.bindLong(3, entity.timeStamp);
        // The three nullable text columns share one loop: name goes to 4, steps to 5 and type to
        // 6. A null binds SQL NULL, because bindString does not take null.
        String[] texts = {entity.name, entity.steps, entity.type};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] == null) {
                statement.bindNull(4 + i);
            } else {
                statement.bindString(4 + i, texts[i]);
            }
        }
    }
}
