// Plain type standing in for Firebase Cloud Messaging IPC internals (library internal; never created by a screen).
package messaging;

public class ReceivedMessage {
    public android.content.Intent intent;
}
