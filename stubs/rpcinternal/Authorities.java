// Plain type standing in for gRPC internal helpers (library internal; never created by a screen).
package rpcinternal;

public class Authorities {
    public static java.net.URI toUri(String a0) { return null; }
}
