// Plain type standing in for gRPC internals (a ThreadLocal holder and the retriable-stream registry; library internal; never created by a screen).
package app.core;

public class HistoryDatabaseHolder {
    public final Object lock = new Object();
    public Object items;
    public Object payload;
    public void onShutdown(rpc.StatusCode a0) {}
}
