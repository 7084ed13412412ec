// Plain type standing in for Crashlytics internals (library internal; never created by a screen).
package crash;

public class ReportTask {
    public ReportTask(crash.CrashHandler a0, long a1, java.lang.Throwable a2, java.lang.Thread a3, settings.SettingsSource a4) {}
}
