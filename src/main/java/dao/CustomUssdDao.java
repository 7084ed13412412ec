/*
 * Reads and inserts custom USSD procedures through Room. getAll and getById both go through read,
 * which maps each cursor row to an entity. insertCustomUssd stamps the current time and inserts
 * through insertionAdapter inside a transaction. database and insertionAdapter must be set before
 * these methods are called.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import app.data.CustomUssdEntity;

import com.belvotia.ussd.database.AppDatabase;

import data.UpdateCustomUssdStatement;

import java.util.ArrayList;

/**
 * Room DAO of the "customUSSD" table. AppDatabase_Impl sets the fields; the update and delete
 * callers run their statements through them.
 */
public final class CustomUssdDao {
    public AppDatabase database;
    public CustomUssdInsertionAdapter insertionAdapter;
    public CustomUssdWriteAdapter deletionAdapter;
    public CustomUssdWriteAdapter updateAdapter;
    public UpdateCustomUssdStatement updateStatement;

    public ArrayList<CustomUssdEntity> getAll() {
        // The query has no placeholders, so it gets 0 bind slots; an empty table gives an empty
        // list, not null.
        return read(RoomSQLiteQuery.acquire("SELECT * FROM customUSSD", 0));
    }

    /**
     * The row with this id, or null if there is none.
     */
    public CustomUssdEntity getById(int id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM customUSSD WHERE id == ?", 1);
        // Index 1 is the single ? placeholder.
        query.bindLong(1, id);
        ArrayList<CustomUssdEntity> rows = read(query);
        // If several rows match, only the first is returned.
        return rows.isEmpty() ? null : rows.get(0);
    }

    public void insertCustomUssd(String name, String steps, int simNumber, String type) {
        CustomUssdEntity entity = new CustomUssdEntity();
        entity.name = name;
        entity.steps = steps;
        entity.simNumber = simNumber;
        entity.type = type;
        // The timestamp is milliseconds since the epoch.
        entity.timeStamp = System.currentTimeMillis();
        database.assertNotSuspendingTransaction();
        // If insert throws, setTransactionSuccessful is skipped, and endTransaction in the finally
        // block rolls the insert back.
        database.beginTransaction();
        try {
            insertionAdapter.insert(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    private ArrayList<CustomUssdEntity> read(RoomSQLiteQuery query) {
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, null);
        try {
            // The row count only sizes the list up front.
            ArrayList<CustomUssdEntity> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                CustomUssdEntity entity = new CustomUssdEntity();
                // Columns are looked up by name, so a renamed or missing column throws rather than
                // reading the wrong one; USSDSteps maps to steps and procedureType to type.
                entity.id = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id"));
                entity.name = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "name"));
                entity.steps = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "USSDSteps"));
                entity.simNumber = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "simNumber"));
                entity.type = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "procedureType"));
                entity.timeStamp = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp"));
                list.add(entity);
            }
            return list;
        } finally {
            // The cursor is closed and the query released even if mapping throws; release hands
            // the query back to Room's pool, so it must not be used afterwards.
            cursor.close();
            query.release();
        }
    }
}
