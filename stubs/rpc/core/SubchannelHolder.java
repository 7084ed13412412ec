// Plain type standing in for gRPC ManagedChannel/InternalSubchannel internals (library internal; never created by a screen).
package rpc.core;

public class SubchannelHolder {
    public rpc.InternalSubchannel subchannel;
}
