// Plain type standing in for a library internal (library internal; never created by a screen).
package measurement;

public class MeasurementStore {
    public void clearDefaultEventParameters(java.lang.String a0) {}
    public void saveDefaultEventParameters(java.lang.String a0, android.os.Bundle a1) {}
}
