// Adapter for androidx.room.SharedSQLiteStatement: a() = acquire, x() = release, statements as F0.j_2.
package B0;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import F0.j_2;

public abstract class q extends SharedSQLiteStatement {
    public q(RoomDatabase database) {
        super(database);
    }

    public final j_2 a() {
        return new j_2(acquire());
    }

    public final void x(j_2 statement) {
        release(statement.statement);
    }
}
