// Plain type standing in for gRPC's CallCredentials (library internal; never created by a screen).
package channel;

public class CallCredentials {
}
