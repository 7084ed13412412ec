// Plain type standing in for gRPC internal helpers (library internal; never created by a screen).
package rpcinternal;

public class ExecutorCallback {
    public ExecutorCallback(Object a0, java.util.concurrent.Executor a1) {}
}
