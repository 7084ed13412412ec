// Plain type standing in for Volley's CacheDispatcher (library internal; never created by a screen).
package network;

public class CacheWorker {
    public CacheWorker(java.util.concurrent.PriorityBlockingQueue a0, java.util.concurrent.PriorityBlockingQueue a1, storage.DiskCache a2, Object a3) {}
    public void quit() {}
    public void start() {}
}
