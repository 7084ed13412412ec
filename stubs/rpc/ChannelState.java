// Plain type standing in for gRPC core internals (library internal; never created by a screen).
package rpc;

public class ChannelState {
    public static rpc.ChannelState SHUTDOWN = new rpc.ChannelState();
}
