// Plain type standing in for gRPC internal helpers (library internal; never created by a screen).
package rpcinternal;

public class TransportSecurityKeys {
    public static Object SECURITY_LEVEL;
}
