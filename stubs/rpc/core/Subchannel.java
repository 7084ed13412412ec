// Plain type standing in for gRPC ManagedChannel/Subchannel internals (library internal; never created by a screen).
package rpc.core;

public class Subchannel {
    public java.util.concurrent.Executor executor;
    public ManagedTransport pendingTransport;
    public Object shutdownHandle;
    public Subchannel.StateInfo stateInfo;
    public java.util.Collection transports;
    public static class StateInfo {
        public Object state;
    }
}
