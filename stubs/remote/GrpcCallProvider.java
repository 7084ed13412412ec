// Plain type standing in for Firestore's GrpcCallProvider (library internal; never created by a screen).
package remote;

public class GrpcCallProvider {
    public queue.AsyncQueue asyncQueue;
    public Object callCredentials;
    public channel.CallOptions callOptions;
    public Object channelTask;
    public Object connectivityAttemptTimer;
    public android.content.Context context;
    public state.DatabaseInfo databaseInfo;
    public void onConnectivityStateChange(channel.AndroidChannel a0) {}
}
