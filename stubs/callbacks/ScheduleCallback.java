// Plain type standing in for a library internal (library internal; never created by a screen).
package callbacks;

public class ScheduleCallback {
    public ScheduleCallback(int a0) {}
    public ScheduleCallback() {}
}
