// Plain type standing in for a library internal (library internal; never created by a screen).
package grpc;

public class ConnectionState {
    public static Object Initial;
}
