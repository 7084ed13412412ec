// Plain type standing in for a gRPC internal named by its use in TaskRunnable: kind 28 runs it, then its holder's delegate task (library internal; never created by a screen).
package rpc;

public class CompositeTask {
    public DelegateHolder holder;
    public Object extra;
    public void run() {}
}
