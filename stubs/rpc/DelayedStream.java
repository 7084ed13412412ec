// Plain type standing in for gRPC's DelayedStream (library internal; never created by a screen).
package rpc;

public class DelayedStream {
    public ClientStream realStream;
}
