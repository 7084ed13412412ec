// Plain type standing in for Kotlin runtime's Duration helpers (library internal; never created by a screen).
package runtime.duration;

public class DurationInit {
    public static int marker;
}
