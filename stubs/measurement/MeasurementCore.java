// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package measurement;

public class MeasurementCore {
    public measurement.MeasurementStore store;
    public void checkOnWorkerThread() {}
    public void deleteUserAttribute(Object a0, measurement.ConsentSettings a1) {}
    public static void ensureInitialized(measurement.MeasurementStore a0) {}
    public measurement.MeasurementCore.Config getConfig() { return null; }
    public void processEvent(measurement.EventRecord a0, java.lang.String a1) {}
    public void setUserAttribute(measurement.UserAttribute a0, measurement.ConsentSettings a1) {}
    public static class Config {
        public boolean isEnabled(Object a0, Object a1) { return false; }
    }
}
