// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package measurement;

public class MeasurementLogger {
    public measurement.MeasurementLogger.Info info;
    public static class Info {
        public void log(java.lang.String a0) {}
    }
}
