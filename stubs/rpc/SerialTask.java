// Plain type standing in for a gRPC internal named by its use in TaskRunnable: the task kind 22 runs (library internal; never created by a screen).
package rpc;

public class SerialTask {
    public void run() {}
}
