// Plain type standing in for gRPC ManagedChannel/Subchannel internals (library internal; never created by a screen).
package rpc.core;

public class SubchannelRunnable implements Runnable {
    public SubchannelRunnable(Subchannel a0, int a1) {}
    public void run() {}
}
