// Plain type standing in for gRPC core internals (library internal; never created by a screen).
package rpc;

public class TransportKeys {
    public static Object LOCAL_ADDRESS;
    public static Object REMOTE_ADDRESS;
    public static Object SSL_SESSION;
}
