// Plain type standing in for a library internal (library internal; never created by a screen).
package runtime.duration;

public class DurationInit {
    public static int marker;
}
