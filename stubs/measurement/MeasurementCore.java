// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package measurement;

public class MeasurementCore {
    public MeasurementStore store;
    public void checkOnWorkerThread() {}
    public void deleteUserAttribute(Object a0, ConsentSettings a1) {}
    public static void ensureInitialized(MeasurementStore a0) {}
    public MeasurementCore.Config getConfig() { return null; }
    public void processEvent(EventRecord a0, String a1) {}
    public void setUserAttribute(UserAttribute a0, ConsentSettings a1) {}
    public static class Config {
        public boolean isEnabled(Object a0, Object a1) { return false; }
    }
}
