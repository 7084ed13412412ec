// Plain type standing in for a library internal (library internal; never created by a screen).
package measurement;

public class MeasurementLog {
    public measurement.MeasurementLog.Verbose verbose;
    public static class Verbose {
        public void log(java.lang.String a0) {}
    }
}
