// Plain type standing in for gRPC internal helpers (library internal; never created by a screen).
package rpcinternal;

public class CallHandler {
    public CallHandler.Listener listener;
    public static class Listener {
        public void onUpdate(rpc.RpcState a0, rpc.RpcInfo a1) {}
    }
}
