// Plain type standing in for gRPC ManagedChannel/Subchannel internals (library internal; never created by a screen).
package rpc.core;

public class SubchannelTask {
    public Subchannel subchannel;
}
