// Plain type standing in for gRPC channel internals (library internal; never created by a screen).
package channel;

public class ChannelCredentials {
}
