// Plain type standing in for Firebase Cloud Messaging IPC internals (library internal; never created by a screen).
package messaging;

public class OneWayRequest {
    public OneWayRequest(int a0, int a1, android.os.Bundle a2, int a3) {}
}
