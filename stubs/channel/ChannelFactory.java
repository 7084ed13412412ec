// Plain type standing in for gRPC channel internals (library internal; never created by a screen).
package channel;

public class ChannelFactory {
    public static ChannelFactory forTarget(String a0) { return null; }
    public void usePlaintext() {}
    public void withTimeUnit(java.util.concurrent.TimeUnit a0) {}
}
