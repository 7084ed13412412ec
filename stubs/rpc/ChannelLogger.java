// Plain type standing in for gRPC's ChannelLogger (library internal; never created by a screen).
package rpc;

public class ChannelLogger {
    public void log(int a0, String a1) {}
}
