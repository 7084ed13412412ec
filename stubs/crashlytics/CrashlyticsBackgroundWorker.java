// Plain type standing in for Crashlytics' CrashlyticsBackgroundWorker (library internal; never created by a screen).
package crashlytics;

public class CrashlyticsBackgroundWorker {
    public Object isExecutorThread;
}
