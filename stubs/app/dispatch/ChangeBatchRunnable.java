// Plain type standing in for merged library runnables (gRPC, RecyclerView, GMS) internals (library internal; never created by a screen).
package app.dispatch;

public class ChangeBatchRunnable implements Runnable {
    public ChangeBatchRunnable(int a0, itemanimator.DefaultItemAnimator a1, java.util.ArrayList a2) {}
    public void run() {}
}
