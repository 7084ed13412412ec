// Plain type standing in for gRPC's ManagedChannelImpl.RealChannel (library internal; never created by a screen).
package rpc.core;

public class RealChannel {
    public ManagedChannelImpl channel;
    public java.util.concurrent.atomic.AtomicReference configSelector;
}
