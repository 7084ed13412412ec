// Plain type standing in for gRPC's ManagedChannelImpl (library internal; never created by a screen).
package rpc.core;

public class ManagedChannelImpl {
    public DelayedClientTransport delayedTransport;
    public UncommittedRetriableStreamsRegistry uncommittedRetriableStreamsRegistry;
    public java.util.Collection pendingCalls;
    public static Object INITIAL_PENDING_SELECTOR;
    public static rpc.StatusCode SHUTDOWN_NOW_STATUS;
    public static rpc.StatusCode SUBCHANNEL_SHUTDOWN_STATUS;
}
