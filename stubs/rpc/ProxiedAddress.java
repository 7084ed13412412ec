// Plain type standing in for gRPC core internals (library internal; never created by a screen).
package rpc;

public class ProxiedAddress {
    public Object password;
    public java.net.SocketAddress proxyAddress;
    public Object target;
    public Object user;
}
