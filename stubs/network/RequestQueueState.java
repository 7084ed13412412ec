// Plain type standing in for Volley's RequestQueue internals (library internal; never created by a screen).
package network;

public class RequestQueueState {
    public storage.DiskCache cache;
    public CacheWorker cacheDispatcher;
    public Object cacheQueue;
    public java.util.HashSet currentRequests;
    public Object delivery;
    public NetworkWorker[] dispatchers;
    public java.util.ArrayList eventListeners;
    public java.util.ArrayList finishedListeners;
    public Object network;
    public java.util.concurrent.PriorityBlockingQueue networkQueue;
    public java.util.concurrent.atomic.AtomicInteger sequence;
}
