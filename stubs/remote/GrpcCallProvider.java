// Plain type standing in for Firestore GrpcCallProvider internals (library internal; never created by a screen).
package remote;

public class GrpcCallProvider {
    public queue.TaskExecutor asyncQueue;
    public Object callCredentials;
    public channel.CallOptions callOptions;
    public Object channelTask;
    public Object connectivityAttemptTimer;
    public android.content.Context context;
    public state.CacheState databaseInfo;
    public void watchConnectivity(transport.ChannelHolder a0) {}
}
