// Plain type standing in for Play Services' WakeLock internals: its tag, lock and hold count (library internal; never created by a screen).
package wakelock;

public class WakeLockHolder {
    public int counter;
    public Object lock;
    public Object tag;
    public void forceRelease() {}
    public boolean isHeld() { return false; }
    public void releaseNow() {}
}
