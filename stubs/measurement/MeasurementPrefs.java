// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package measurement;

/**
 * Getters here always give false or null and setters store nothing, unlike the library's persisted
 * preferences.
 */
public class MeasurementPrefs {
    public BooleanPreference deepLinkRetrieved;
    public LongPreference deepLinkRetrievalAttempts;
    public MeasurementPrefs.LastActiveTime lastActiveTime;
    public MeasurementPrefs.NewSessionPending newSessionPending;
    public MeasurementPrefs.Referrer referrer;
    public MeasurementPrefs.SessionId sessionId;
    public boolean isSessionExpired(long a0) { return false; }
    public static class LastActiveTime {
        public void set(long a0) {}
    }
    public static class NewSessionPending {
        public boolean get() { return false; }
        public void set(boolean a0) {}
    }
    public static class Referrer {
        public String get() { return null; }
    }
    public static class SessionId {
        public void set(long a0) {}
    }
}
