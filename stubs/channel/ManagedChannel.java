// Plain type standing in for gRPC's ManagedChannel (library internal; never created by a screen).
package channel;

public class ManagedChannel {
    public void shutdownNow() {}
}
