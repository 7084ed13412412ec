// Plain type standing in for gRPC's ConnectivityState (library internal; never created by a screen).
package rpc;

public class ConnectivityState {
    public static ConnectivityState CONNECTING;
    public static ConnectivityState IDLE;
    public static ConnectivityState READY;
    public static ConnectivityState SHUTDOWN;
}
