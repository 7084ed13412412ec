// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package measurement;

public class ForegroundTracker {
    public measurement.AppMeasurementBase host;
    public boolean inBackground;
    public measurement.AppMeasurementBase measurement;
    public measurement.SessionController sessions;
    public void checkInitialized() {}
    public void checkOnWorkerThread() {}
    public measurement.ForegroundTracker.Events events() { return null; }
    public measurement.MeasurementService getMeasurementService() { return null; }
    public measurement.ForegroundTracker.Settings getSettings() { return null; }
    public measurement.ForegroundTracker.Log log() { return null; }
    public measurement.ForegroundTracker.Logger logger() { return null; }
    public measurement.MeasurementPrefs prefs() { return null; }
    public void syncState() {}
    public static class Events {
        public void logEvent(java.lang.String a0, java.lang.String a1, android.os.Bundle a2, long a3) {}
        public void setUserProperty(long a0, java.lang.Long a1, java.lang.String a2, java.lang.String a3) {}
    }
    public static class Log {
        public measurement.ForegroundTracker.Log.Verbose verbose;
        public static class Verbose {
            public measurement.ForegroundTracker.Log.Verbose.LogType log(java.lang.String a0) { return null; }
            public measurement.ForegroundTracker.Log.Verbose.LogType log(java.lang.String a0, long a1) { return null; }
            public static class LogType {
            }
        }
    }
    public static class Logger {
        public measurement.ForegroundTracker.Logger.Debug debug;
        public measurement.ForegroundTracker.Logger.Verbose verbose;
        public static class Debug {
            public void logValue(java.lang.String a0, Object a1) {}
        }
        public static class Verbose {
            public void log(java.lang.String a0) {}
        }
    }
    public static class Settings {
        public measurement.ForegroundTracker.Settings.SessionFlag sessionFlag;
        public static class SessionFlag {
            public void set(boolean a0) {}
        }
    }
}
