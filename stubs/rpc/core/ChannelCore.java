// Plain type standing in for gRPC ManagedChannel/Subchannel internals (library internal; never created by a screen).
package rpc.core;

public class ChannelCore {
    public ChannelCore.CallRegistry callRegistry;
    public static ChannelCore placeholder;
    public static rpc.StatusCode shutdownNowStatus;
    public static rpc.StatusCode subchannelShutdownStatus;
    public static class CallRegistry {
        public void shutdownNow(rpc.StatusCode a0) {}
    }
}
