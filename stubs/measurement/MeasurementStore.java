// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package measurement;

public class MeasurementStore {
    public void clearDefaultEventParameters(String a0) {}
    public void saveDefaultEventParameters(String a0, android.os.Bundle a1) {}
}
