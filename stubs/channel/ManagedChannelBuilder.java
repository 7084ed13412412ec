// Plain type standing in for gRPC's ManagedChannelBuilder (library internal; never created by a screen).
package channel;

public class ManagedChannelBuilder {
    public static ManagedChannelBuilder forTarget(String a0) { return null; }
    public void usePlaintext() {}
    public void keepAliveTime(java.util.concurrent.TimeUnit a0) {}
}
