// Plain type standing in for Crashlytics internals (library internal; never created by a screen).
package crash;

public class CrashHandler {
    public CrashHandler.Worker worker;
    public static class Worker {
        public com.google.android.gms.tasks.Task submit(ReportTask a0) { return null; }
    }
}
