// Plain type standing in for gRPC internal helpers (library internal; never created by a screen).
package rpcinternal;

public class RpcChannel {
    public java.util.concurrent.Executor executor;
    public registry.StateCallbackRegistry stateCallbacks;
}
