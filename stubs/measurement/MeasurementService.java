// Plain type standing in for a library internal (library internal; never created by a screen).
package measurement;

public class MeasurementService {
    public measurement.AppMeasurementBase measurement;
    public void ensureInitialized() {}
    public void ensureLoaded() {}
    public void flush() {}
}
