// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package measurement;

public class MeasurementDatabase {
    public Object runtime;
    public MeasurementDatabase(UploadController a0) {}
    public android.database.sqlite.SQLiteDatabase getWritableDatabase() { return null; }
    public void prepare() {}
    public boolean databaseExists() { return false; }
    public void checkOnWorkerThread() {}
    public void checkInitialized() {}
    public void initialize() {}
    public MeasurementLog log() { return null; }
}
