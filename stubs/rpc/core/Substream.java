// Plain type standing in for gRPC's RetriableStream.Substream (library internal; never created by a screen).
package rpc.core;

public class Substream {
    public rpc.ClientStream stream;
}
