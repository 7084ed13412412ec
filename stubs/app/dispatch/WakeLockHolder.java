// Plain type standing in for merged library runnables (gRPC, RecyclerView, GMS) internals (library internal; never created by a screen).
package app.dispatch;

public class WakeLockHolder {
    public int counter;
    public Object lock;
    public Object tag;
    public void forceRelease() {}
    public boolean isHeld() { return false; }
    public void releaseNow() {}
}
