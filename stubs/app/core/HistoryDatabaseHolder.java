// Plain type standing in for a merged library holder (ThreadLocal flag, gRPC stream registry) (library internal; never created by a screen).
package app.core;

public class HistoryDatabaseHolder {
    public Object items;
    public Object lock;
    public Object payload;
    public void onShutdown(rpc.StatusCode a0) {}
}
