// Adapter for androidx.sqlite.db.SupportSQLiteStatement: q/o/j/D bind a double/null/string/long, a() executes the insert.
package F0;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class j_2 {
    public final SupportSQLiteStatement statement;

    public j_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void q(int index, double value) {
        statement.bindDouble(index, value);
    }

    public void o(int index) {
        statement.bindNull(index);
    }

    public void j(int index, String value) {
        statement.bindString(index, value);
    }

    public void D(int index, long value) {
        statement.bindLong(index, value);
    }

    public long a() {
        return statement.executeInsert();
    }
}
