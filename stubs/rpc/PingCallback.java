// Plain type standing in for gRPC's ClientTransport.PingCallback of the keep-alive pinger (library internal; never created by a screen).
package rpc;

public class PingCallback {
    public PingCallback(ClientKeepAlivePinger a0) {}
}
