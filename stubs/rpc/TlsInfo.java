// Plain type standing in for gRPC core internals (library internal; never created by a screen).
package rpc;

public class TlsInfo {
    public TlsInfo(javax.net.ssl.SSLSession a0) {}
}
