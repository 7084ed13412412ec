package tasks;

import android.database.Cursor;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.belvotia.ussd.activity.MainActivity;

import java.util.ArrayList;

/**
 * Background search for the main screen's phone field (kind 3): the recorded numbers that start
 * with the typed text, most recent first, become the field's suggestions.
 */
public final class BackgroundTask implements Runnable {
    public final int kind;
    public final MainActivity activity;
    public final String text;

    public BackgroundTask(int kind, MainActivity activity, String text) {
        this.kind = kind;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void run() {
        ArrayList<String> numbers = new ArrayList<>();
        Cursor cursor = activity.localDatabase.query(new SimpleSQLiteQuery("SELECT number FROM transfer WHERE number LIKE ? GROUP BY number ORDER BY MAX(timeStamp) DESC LIMIT 20", new Object[]{text + "%"}), null);
        try {
            while (cursor.moveToNext()) {
                numbers.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.numberAdapter.addAll(numbers);
            }
        });
    }
}
