// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package measurement;

public class DeepLinkFetcher {
    public Object runtime;
    public ScheduledTask deepLinkTask;
    public MeasurementPrefs prefs() { return null; }
    public void checkOnWorkerThread() {}
    public MeasurementLog log() { return null; }
}
