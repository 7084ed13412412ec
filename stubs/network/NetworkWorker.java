// Plain type standing in for Volley's NetworkDispatcher (library internal; never created by a screen).
package network;

public class NetworkWorker {
    public boolean quitRequested;
    public NetworkWorker(java.util.concurrent.PriorityBlockingQueue a0, Object a1, storage.DiskCache a2, Object a3) {}
    public void interrupt() {}
    public void start() {}
}
