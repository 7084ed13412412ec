// Plain type standing in for gRPC's ConnectivityStateInfo (library internal; never created by a screen).
package rpc;

public class ConnectivityStateInfo {
    public Object state;
}
