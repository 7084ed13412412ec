// Plain type standing in for a gRPC internal named by its use in TaskRunnable: it holds the task kind 20 runs (library internal; never created by a screen).
package rpc;

public class TaskHolder {
    public Object task;
}
