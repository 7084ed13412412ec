// Plain type standing in for merged library runnables (gRPC, RecyclerView, GMS) internals (library internal; never created by a screen).
package app.dispatch;

public class DeferredDispatchRunnable implements Runnable {
    public DeferredDispatchRunnable(rpc.core.Rescheduler a0, int a1) {}
    public void run() {}
}
