// Plain type standing in for Kotlin runtime's Duration helpers (library internal; never created by a screen).
package runtime.duration;

public class TimeUnitKind {
    public static runtime.duration.TimeUnitKind MILLISECONDS = new runtime.duration.TimeUnitKind();
    public static runtime.duration.TimeUnitKind NANOSECONDS = new runtime.duration.TimeUnitKind();
    public static boolean SECONDS;
    public runtime.duration.TimeUnitKind.TimeUnit timeUnit;
    public long compareTo(boolean a0) { return 0L; }
    public static class TimeUnit {
        public long convert(long a0, runtime.duration.TimeUnitKind.TimeUnit a1) { return 0L; }
    }
}
