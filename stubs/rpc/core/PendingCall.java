// Plain type standing in for gRPC's ManagedChannelImpl.RealChannel.PendingCall (library internal; never created by a screen).
package rpc.core;

public class PendingCall {
    public void cancel(String a0, Object a1) {}
}
