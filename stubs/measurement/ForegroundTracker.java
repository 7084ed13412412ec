// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package measurement;

/**
 * Holds host, measurement and session references plus an in-background flag; every method here,
 * nested ones included, has an empty body or returns null, so events(), log(), logger(),
 * getSettings(), prefs() and getMeasurementService() give null.
 */
public class ForegroundTracker {
    public AppMeasurementBase host;
    public boolean inBackground;
    public AppMeasurementBase measurement;
    public SessionController sessions;
    public void checkInitialized() {}
    public void checkOnWorkerThread() {}
    public ForegroundTracker.Events events() { return null; }
    public MeasurementService getMeasurementService() { return null; }
    public ForegroundTracker.Settings getSettings() { return null; }
    public ForegroundTracker.Log log() { return null; }
    public ForegroundTracker.Logger logger() { return null; }
    public MeasurementPrefs prefs() { return null; }
    public void syncState() {}
    public static class Events {
        public void logEvent(String a0, String a1, android.os.Bundle a2, long a3) {}
        public void setUserProperty(long a0, Long a1, String a2, String a3) {}
    }
    public static class Log {
        public ForegroundTracker.Log.Verbose verbose;
        public static class Verbose {
            public Object log(String a0) { return null; }
            public Object log(String a0, long a1) { return null; }
        }
    }
    public static class Logger {
        public ForegroundTracker.Logger.Debug debug;
        public ForegroundTracker.Logger.Verbose verbose;
        public static class Debug {
            public void logValue(String a0, Object a1) {}
        }
        public static class Verbose {
            public void log(String a0) {}
        }
    }
    public static class Settings {
        public ForegroundTracker.Settings.SessionFlag sessionFlag;
        public static class SessionFlag {
            public void set(boolean a0) {}
        }
    }
}
