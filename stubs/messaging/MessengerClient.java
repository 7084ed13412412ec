// Plain type standing in for Firebase Cloud Messaging IPC internals (library internal; never created by a screen).
package messaging;

public class MessengerClient {
    public int nextRequestId;
    public static MessengerClient getInstance(android.content.Context a0) { return null; }
    public com.google.android.gms.tasks.Task send(OneWayRequest a0) { return null; }
}
