// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package measurement;

public class AppMeasurementBase {
    public measurement.AppMeasurementBase.Clock clock;
    public measurement.Flags flags;
    public measurement.MeasurementLogger logger;
    public measurement.ConsentPolicy policy;
    public measurement.MeasurementService service;
    public static void applyPolicy(measurement.ConsentPolicy a0) {}
    public static void bindService(measurement.MeasurementService a0) {}
    public boolean isEnabled() { return false; }
    public static void logUnregistered(measurement.MeasurementLogger a0) {}
    public measurement.SessionController sessionController() { return null; }
    public static class Clock {
    }
}
