// Plain type standing in for datatransport scheduler internals (library internal; never created by a screen).
package scheduler;

public class Scheduler {
    public Scheduler(scheduling.ScheduleSource a0, timing.Timer a1) {}
}
