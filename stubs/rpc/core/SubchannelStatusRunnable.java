// Plain type standing in for gRPC ManagedChannel/InternalSubchannel internals (library internal; never created by a screen).
package rpc.core;

public class SubchannelStatusRunnable implements Runnable {
    public SubchannelStatusRunnable(rpc.InternalSubchannel a0, rpc.StatusCode a1, int a2) {}
    public void run() {}
}
