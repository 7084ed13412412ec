// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package measurement;

/**
 * Methods here do nothing or return null, so config(), log() and worker() give no objects to call
 * through.
 */
public class UploadController {
    public ConfigProvider configProvider;
    public MeasurementDatabase database;
    public UploadComponent d;
    public UploadComponent e;
    public UploadComponent f;
    public UploadComponent j;
    public UploadPreferences uploadPreferences;
    public UploadComponent m;
    public boolean initialized;
    public Integer expectedComponents;
    public Integer initializedComponents;
    public MeasurementConfig config() { return null; }
    public static void ensureInitialized(MeasurementDatabase a0) {}
    public void onInitialized() {}
    public Object clock() { return null; }
    public MeasurementLog log() { return null; }
    public UploadController.Worker worker() { return null; }
    public static class Worker {
        public void checkOnWorkerThread() {}
    }
}
