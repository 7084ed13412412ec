// Plain type standing in for a library internal (library internal; never created by a screen).
package messaging;

public class ReceivedMessage {
    public android.content.Intent intent;
}
