package data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The custom USSD DAO's update of one row: name, steps, SIM number and type, then the row's id.
 */
public final class UpdateCustomUssdStatement extends SharedSQLiteStatement {
    public UpdateCustomUssdStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "UPDATE customUSSD SET name = ?, USSDSteps = ?, simNumber = ?, procedureType = ? WHERE id = ?";
    }
}
