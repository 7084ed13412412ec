// Plain type standing in for gRPC's InternalSubchannel.TransportListener (library internal; never created by a screen).
package rpc;

public class TransportListener {
    public Object transport;
    public InternalSubchannel subchannel;
}
