// Plain type standing in for datatransport scheduling internals (library internal; never created by a screen).
package scheduling;

public class ScheduleSource {
}
