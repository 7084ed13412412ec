// Plain type standing in for a library internal (library internal; never created by a screen).
package measurement;

public class ConsentUpdateTask {
    public ConsentUpdateTask(measurement.DmaConsentService a0, measurement.ConsentSettings a1, int a2) {}
    public ConsentUpdateTask() {}
}
