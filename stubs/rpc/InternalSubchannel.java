// Plain type standing in for gRPC's InternalSubchannel (library internal; never created by a screen).
package rpc;

public class InternalSubchannel {
    public java.util.concurrent.Executor syncContext;
    public ConnectionClientTransport pendingTransport;
    public Object shutdownDueToUpdateTask;
    public ConnectivityStateInfo state;
    public java.util.Collection transports;
    public ChannelLogger channelLogger;
    public Object reconnectPolicy;
    public Object activeTransport;
    public Object shutdownReason;
    public static void gotoNonErrorState(InternalSubchannel a0, Object a1) {}
    public static void startNewTransport(InternalSubchannel a0) {}
}
