// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package measurement;

public class MeasurementLogger {
    public MeasurementLogger.Info info;
    public static class Info {
        public void log(String a0) {}
    }
}
