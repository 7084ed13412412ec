// Plain type standing in for a gRPC internal named by its use in TaskRunnable: it holds the composite task its default kind runs (library internal; never created by a screen).
package rpc;

public class CompositeTaskHolder {
    public Object task;
}
