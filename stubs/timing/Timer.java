// Plain type standing in for Dagger/datatransport clock internals (library internal; never created by a screen).
package timing;

public class Timer {
    public Object resource;
}
