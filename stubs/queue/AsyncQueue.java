// Plain type standing in for Firestore's AsyncQueue (library internal; never created by a screen).
package queue;

public class AsyncQueue {
    public Object executor;
    public void enqueueAndForget(Object a0) {}
}
