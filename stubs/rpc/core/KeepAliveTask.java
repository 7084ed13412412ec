// Plain type standing in for gRPC ManagedChannel/Subchannel internals (library internal; never created by a screen).
package rpc.core;

public class KeepAliveTask {
    public KeepAliveTask.Pinger pinger;
    public static class Pinger {
        public Object transport;
    }
}
