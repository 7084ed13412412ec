// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package measurement;

public class MeasurementService {
    public AppMeasurementBase measurement;
    public void ensureInitialized() {}
    public void ensureLoaded() {}
    public void flush() {}
    public java.util.ArrayList getConditionalUserProperties(String a0, String a1, ConsentSettings a2) throws android.os.RemoteException { return null; }
}
