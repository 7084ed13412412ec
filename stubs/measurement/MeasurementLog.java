// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package measurement;

public class MeasurementLog {
    public MeasurementLog.Verbose verbose;
    public static class Verbose {
        public void log(String a0) {}
    }
}
