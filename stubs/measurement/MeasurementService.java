// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package measurement;

public class MeasurementService {
    public measurement.AppMeasurementBase measurement;
    public void ensureInitialized() {}
    public void ensureLoaded() {}
    public void flush() {}
    public java.util.ArrayList getConditionalUserProperties(java.lang.String a0, java.lang.String a1, measurement.ConsentSettings a2) { return null; }
}
