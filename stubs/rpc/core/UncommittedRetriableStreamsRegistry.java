// Plain type standing in for gRPC's ManagedChannelImpl.UncommittedRetriableStreamsRegistry (library internal; never created by a screen).
package rpc.core;

public class UncommittedRetriableStreamsRegistry {
    public Object lock;
    public java.util.HashSet uncommittedRetriableStreams;
    public Object shutdownStatus;
    public Object channel;
    public void onShutdown(rpc.StatusCode a0) {}
}
