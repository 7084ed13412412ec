// Plain type standing in for a library internal (library internal; never created by a screen).
package rpc.core;

public class SubchannelStatusRunnable implements Runnable {
    public SubchannelStatusRunnable(rpc.core.Subchannel a0, rpc.StatusCode a1, int a2) {}
    public SubchannelStatusRunnable() {}
    public void run() {}
}
