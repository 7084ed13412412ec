// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package measurement;

public class ScheduledTask {
    public ScheduledTask(DeepLinkFetcher a0, MeasurementRuntime a1, int a2) {}
    public void schedule(long a0) {}
}
