// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package measurement;

public class MeasurementStore {
    public void clearDefaultEventParameters(java.lang.String a0) {}
    public void saveDefaultEventParameters(java.lang.String a0, android.os.Bundle a1) {}
}
