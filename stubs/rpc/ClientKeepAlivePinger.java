// Plain type standing in for gRPC's KeepAliveManager.ClientKeepAlivePinger (library internal; never created by a screen).
package rpc;

public class ClientKeepAlivePinger {
    public Object transport;
}
