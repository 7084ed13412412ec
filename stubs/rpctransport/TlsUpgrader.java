// Plain type standing in for gRPC OkHttp transport internals (library internal; never created by a screen).
package rpctransport;

public class TlsUpgrader {
    public static javax.net.ssl.SSLSocket upgrade(javax.net.ssl.SSLSocketFactory a0, java.net.Socket a1, Object a2, Object a3, Object a4) { return null; }
}
