package app.data;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

/**
 * The transfer DAO's insert of one row. The eight values are bound in the order of the column
 * list.
 */
public final class InsertTransferStatement extends SharedSQLiteStatement {
    public InsertTransferStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "INSERT INTO transfer (amount, number, smsMessage, network, type, timeStamp, date, isSuccessful) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
    }
}
