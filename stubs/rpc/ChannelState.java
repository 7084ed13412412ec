// Plain type standing in for a library internal (library internal; never created by a screen).
package rpc;

public class ChannelState {
    public static rpc.ChannelState SHUTDOWN = new rpc.ChannelState();
}
