// Plain type standing in for gRPC ManagedChannel/InternalSubchannel internals (library internal; never created by a screen).
package rpc.core;

public class SubchannelTask {
    public rpc.InternalSubchannel subchannel;
}
