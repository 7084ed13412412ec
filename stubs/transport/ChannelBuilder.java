// Plain type standing in for datatransport/gRPC transport internals (library internal; never created by a screen).
package transport;

public class ChannelBuilder {
    public Object context;
    public ChannelBuilder(channel.ChannelFactory a0) {}
    public channel.ChannelHandle build() { return null; }
}
