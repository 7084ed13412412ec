// Plain type standing in for merged library runnables (gRPC, RecyclerView, GMS) internals (library internal; never created by a screen).
package app.dispatch;

public class ResultTask implements Runnable {
    public ResultTask(int a0, callback.ResultCallback a1, Object a2, boolean a3) {}
    public void run() {}
}
