// Plain type standing in for gRPC's AndroidChannelBuilder.AndroidChannel (library internal; never created by a screen).
package channel;

public class AndroidChannel extends ManagedChannel {
}
