// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package measurement;

public class AppMeasurementBase {
    public Object clock;
    public Flags flags;
    public MeasurementLogger logger;
    public ConsentPolicy policy;
    public MeasurementService service;
    public static void applyPolicy(ConsentPolicy a0) {}
    public static void bindService(MeasurementService a0) {}
    public boolean isEnabled() { return false; }
    public static void logUnregistered(MeasurementLogger a0) {}
    public SessionController sessionController() { return null; }
}
