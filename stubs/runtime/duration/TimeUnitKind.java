// Plain type standing in for Kotlin runtime's Duration helpers (library internal; never created by a screen).
package runtime.duration;

public class TimeUnitKind {
    public static TimeUnitKind MILLISECONDS;
    public static TimeUnitKind NANOSECONDS;
    public static TimeUnitKind SECONDS;
    public java.util.concurrent.TimeUnit timeUnit;
    public int compareTo(TimeUnitKind a0) { return 0; }
}
