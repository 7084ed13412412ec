// Plain type standing in for library callback internals (datatransport, In-App Messaging) (library internal; never created by a screen).
package callbacks;

public class ScheduleCallback {
    public ScheduleCallback(int a0) {}
}
