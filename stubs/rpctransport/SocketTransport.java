// Plain type standing in for gRPC OkHttp transport internals (library internal; never created by a screen).
package rpctransport;

public class SocketTransport {
    public java.net.InetSocketAddress address;
    public rpc.TransportAttributes attributes;
    public String authority;
    public Object connectionSpec;
    public ClientFrameHandler frameHandler;
    public Object lock;
    public rpc.ProxiedAddress proxiedAddress;
    public javax.net.SocketFactory socketFactory;
    public javax.net.ssl.SSLSocketFactory sslSocketFactory;
    public static java.net.Socket createProxySocket(SocketTransport a0, Object a1, java.net.InetSocketAddress a2, Object a3, Object a4) { return null; }
    public int getTargetPort() { return 0; }
    public void onException(Exception a0) {}
    public void shutdownWithError(int a0, Object a1, Object a2) {}
}
