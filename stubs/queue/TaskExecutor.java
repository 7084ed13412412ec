// Plain type standing in for Firestore async-queue internals (library internal; never created by a screen).
package queue;

public class TaskExecutor extends cache.CacheSink {
    public Object executor;
    public void enqueue(Object a0) {}
}
