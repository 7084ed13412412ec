// Plain type standing in for gRPC's ManagedChannelImpl.ChannelStreamProvider (library internal; never created by a screen).
package rpc.core;

public class ChannelStreamProvider {
    public Object channel;
}
