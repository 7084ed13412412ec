// Plain type standing in for Firestore's AsyncQueue.DelayedTask (library internal; never created by a screen).
package queue;

public class DelayedTask {
    public void cancel() {}
}
