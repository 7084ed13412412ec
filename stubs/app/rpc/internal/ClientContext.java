// Plain type standing in for gRPC-style client session internals (library internal; never created by a screen).
package app.rpc.internal;

public class ClientContext {
    public app.data.HistoryDatabaseHolder holder;
    public ClientContext.Notifier notifier;
    public static class Notifier {
        public void publish(rpc.StatusCode a0) {}
    }
}
