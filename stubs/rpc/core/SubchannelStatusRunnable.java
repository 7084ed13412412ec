// Plain type standing in for gRPC ManagedChannel/Subchannel internals (library internal; never created by a screen).
package rpc.core;

public class SubchannelStatusRunnable implements Runnable {
    public SubchannelStatusRunnable(Subchannel a0, rpc.StatusCode a1, int a2) {}
    public void run() {}
}
