// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package measurement;

public class MeasurementPrefs {
    public measurement.MeasurementPrefs.LastActiveTime lastActiveTime;
    public measurement.MeasurementPrefs.NewSessionPending newSessionPending;
    public measurement.MeasurementPrefs.Referrer referrer;
    public measurement.MeasurementPrefs.SessionId sessionId;
    public boolean isSessionExpired(long a0) { return false; }
    public static class LastActiveTime {
        public void set(long a0) {}
    }
    public static class NewSessionPending {
        public boolean get() { return false; }
        public void set(boolean a0) {}
    }
    public static class Referrer {
        public java.lang.String get() { return null; }
    }
    public static class SessionId {
        public void set(long a0) {}
    }
}
