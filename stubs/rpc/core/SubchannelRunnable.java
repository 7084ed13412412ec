// Plain type standing in for gRPC ManagedChannel/InternalSubchannel internals (library internal; never created by a screen).
package rpc.core;

public class SubchannelRunnable implements Runnable {
    public SubchannelRunnable(rpc.InternalSubchannel a0, int a1) {}
    public void run() {}
}
