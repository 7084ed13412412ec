// Plain type standing in for gRPC-style client session internals (library internal; never created by a screen).
package app.rpc.internal;

public class ClientListener {
    public ClientListener.Client client;
    public static class Client {
        public void shutdown(Object a0) {}
    }
}
