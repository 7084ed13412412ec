// Plain type standing in for Kotlin runtime's Duration helpers (library internal; never created by a screen).
package runtime.duration;

public class TimeUnitKind {
    public static runtime.duration.TimeUnitKind MILLISECONDS = new runtime.duration.TimeUnitKind();
    public static runtime.duration.TimeUnitKind NANOSECONDS = new runtime.duration.TimeUnitKind();
    public static runtime.duration.TimeUnitKind SECONDS = new runtime.duration.TimeUnitKind();
    public java.util.concurrent.TimeUnit timeUnit;
    public int compareTo(runtime.duration.TimeUnitKind a0) { return 0; }
}
