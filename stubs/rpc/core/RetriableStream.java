// Plain type standing in for gRPC's RetriableStream (library internal; never created by a screen).
package rpc.core;

public class RetriableStream {
    public static Object CANCELLED_BECAUSE_COMMITTED;
    public ChannelStreamProvider streamProvider;
    public void cancel(rpc.StatusCode a0) {}
}
