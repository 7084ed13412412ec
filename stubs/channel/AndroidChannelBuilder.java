// Plain type standing in for gRPC's AndroidChannelBuilder (library internal; never created by a screen).
package channel;

public class AndroidChannelBuilder {
    public Object context;
    public AndroidChannelBuilder(ManagedChannelBuilder a0) {}
    public ManagedChannel build() { return null; }
}
