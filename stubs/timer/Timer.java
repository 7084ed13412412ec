// Plain type standing in for gRPC timer internals (library internal; never created by a screen).
package timer;

public class Timer {
    public void cancel() {}
}
