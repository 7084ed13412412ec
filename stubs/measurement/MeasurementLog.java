// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package measurement;

public class MeasurementLog {
    public MeasurementLog.Error error;
    public MeasurementLog.Debug debug;
    public MeasurementLog.Verbose verbose;
    public static class Error {
        public void log(String a0) {}
        public void log(String a0, Object a1, Object a2) {}
    }
    public static class Debug {
        public void log(String a0) {}
    }
    public static class Verbose {
        public void log(String a0) {}
        public void log(String a0, Object a1) {}
    }
}
