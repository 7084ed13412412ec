// Plain type standing in for a library internal (library internal; never created by a screen).
package measurement;

public class MeasurementLogger {
    public measurement.MeasurementLogger.Info info;
    public static class Info {
        public void log(java.lang.String a0) {}
    }
}
