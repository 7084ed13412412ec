// Plain type standing in for gRPC's ClientStream (library internal; never created by a screen).
package rpc;

public class ClientStream {
    public void cancel(Object a0) {}
    public void flush() {}
}
