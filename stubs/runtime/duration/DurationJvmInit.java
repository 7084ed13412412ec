// Plain type standing in for Kotlin runtime's Duration helpers (library internal; never created by a screen).
package runtime.duration;

public class DurationJvmInit {
    public static int marker;
}
