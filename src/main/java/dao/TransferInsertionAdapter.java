/*
 * Gives Room the insert SQL for transfer rows and binds an entity's fields in the column-list
 * order. The numeric columns take indexes 1 to 4 and the text columns 5 to 9.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.TransferEntity;

/**
 * Inserts whole TransferEntity rows into "transfer". An id of 0 lets the database give one.
 */
public final class TransferInsertionAdapter extends EntityInsertionAdapter {
    public TransferInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "INSERT OR ABORT INTO `transfer` (`id`,`amount`,`isSuccessful`,`timeStamp`,`number`,`smsMessage`,`network`,`type`,`date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        TransferEntity entity = (TransferEntity) value;
        statement.bindLong(1, entity.id);
        // amount is stored as a double.
        statement.bindDouble(2, entity.amount);
        // SQLite has no boolean type, so isSuccessful is stored as 1 or 0.
        statement.bindLong(3, entity.isSuccessful ? 1 : 0);
        statement.bindLong(4, entity.timeStamp);
        // The five nullable text columns share one loop: number goes to 5, smsMessage to 6,
        // network to 7, type to 8 and date to 9, and a null binds SQL NULL.
        String[] texts = {entity.number, entity.smsMessage, entity.network, entity.type, entity.date};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] == null) {
                statement.bindNull(5 + i);
            } else {
                statement.bindString(5 + i, texts[i]);
            }
        }
    }
}
