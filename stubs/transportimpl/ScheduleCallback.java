// Plain type standing in for datatransport's TransportScheduleCallback (library internal; never created by a screen).
package transportimpl;

public class ScheduleCallback {
    public ScheduleCallback(int a0) {}
}
