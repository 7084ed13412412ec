// Plain type standing in for gRPC connection internals (library internal; never created by a screen).
package grpc;

public class ConnectionState {
    public static Object Initial;
}
