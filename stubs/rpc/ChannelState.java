// Plain type standing in for gRPC core internals (library internal; never created by a screen).
package rpc;

public class ChannelState {
    public static ChannelState SHUTDOWN;
}
