// Plain type standing in for Crashlytics internals (library internal; never created by a screen).
package crash;

public class ReportTask {
    public ReportTask(CrashHandler a0, long a1, Throwable a2, Thread a3, settings.SettingsSource a4) {}
}
