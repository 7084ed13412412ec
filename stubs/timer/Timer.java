// Plain type standing in for a library internal (library internal; never created by a screen).
package timer;

public class Timer {
    public void cancel() {}
}
