// Plain type standing in for gRPC-style client session internals (library internal; never created by a screen).
package app.rpc.internal;

public class ClientSession {
    public static Object CLOSED;
    public ClientSession.Context context;
    public static class Context {
        public Object value;
    }
}
