// Plain type standing in for Firebase Cloud Messaging IPC internals (library internal; never created by a screen).
package messaging;

public class MessengerClient {
    public int nextRequestId;
    public static messaging.MessengerClient getInstance(android.content.Context a0) { return null; }
    public com.google.android.gms.tasks.Task send(messaging.OneWayRequest a0) { return null; }
}
