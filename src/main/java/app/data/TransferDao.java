/*
 * Reads and deletes rows of the transfer table through Room. getByType runs a parameterized query
 * and maps each cursor row to a TransferEntity, copying the id afterwards. deleteById compiles a
 * delete and runs it inside its own transaction. The insertion adapter and the insert statement
 * are built on the same database and kept as fields for other callers.
 */
package app.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.TransferEntity;

import com.belvotia.ussd.database.AppDatabase;

import dao.TransferInsertionAdapter;

import java.util.ArrayList;

/**
 * Room DAO of the "transfer" table. The save, restore, search and analytics callers run their
 * statements through the fields; the history screen reads and deletes through the methods.
 */
public final class TransferDao {
    public final AppDatabase database;
    public final TransferInsertionAdapter dao;
    public final InsertTransferStatement insertStatement;

    public TransferDao(AppDatabase database) {
        this.database = database;
        this.dao = new TransferInsertionAdapter(database);
        this.insertStatement = new InsertTransferStatement(database);
    }

    /**
     * Rows of one transaction type, newest first.
     */
    public ArrayList<TransferEntity> getByType(String type) {
        // The second argument is the number of bind slots. The query comes from a pool, and the
        // finally block returns it with release.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM transfer WHERE type == ? ORDER BY timeStamp DESC", 1);
        // A null type binds SQL NULL, and "type == NULL" matches no row, so the list comes back
        // empty.
        if (type == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, type);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, null);
        try {
            // getCount presizes the list. The loop then reads the rows in the query's timeStamp
            // DESC order.
            ArrayList<TransferEntity> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Each column index is looked up by name, so the column order of the select does
                // not matter, and a missing column throws. Any non-zero isSuccessful maps to true.
                TransferEntity entity = new TransferEntity(
                        cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, "amount")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "number")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "smsMessage")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "network")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "type")),
                        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "date")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isSuccessful")) != 0);
                // id is not a constructor argument, so it is set after construction.
                entity.id = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id"));
                list.add(entity);
            }
            return list;
        } finally {
            // The cursor is closed and the query released even if mapping a row throws.
            cursor.close();
            query.release();
        }
    }

    public void deleteById(int id) {
        database.assertNotSuspendingTransaction();
        // A new statement is compiled on each call.
        SupportSQLiteStatement statement = database.compileStatement("DELETE FROM transfer WHERE id = ?");
        statement.bindLong(1, id);
        database.beginTransaction();
        try {
            // An id with no matching row deletes nothing, and the transaction is still committed.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
