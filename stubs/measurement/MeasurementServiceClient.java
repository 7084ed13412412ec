// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package measurement;

public class MeasurementServiceClient {
    public Object runtime;
    public Object boundService;
    public void connect() {}
    public void checkOnWorkerThread() {}
    public MeasurementLog log() { return null; }
}
