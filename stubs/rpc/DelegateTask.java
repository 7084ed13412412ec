// Plain type standing in for a gRPC internal named by its use in TaskRunnable: the delegate task kind 28 runs (library internal; never created by a screen).
package rpc;

public class DelegateTask {
    public void run() {}
}
