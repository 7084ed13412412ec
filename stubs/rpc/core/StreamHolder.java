// Plain type standing in for gRPC ManagedChannel/Subchannel internals (library internal; never created by a screen).
package rpc.core;

public class StreamHolder {
    public StreamHolder.Channel channel;
    public java.util.concurrent.atomic.AtomicReference pendingStream;
    public static class Channel {
        public java.util.Collection pendingCalls;
        public app.core.HistoryDatabaseHolder streamRegistry;
    }
}
