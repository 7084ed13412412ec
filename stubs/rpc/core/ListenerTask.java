// Plain type standing in for gRPC ManagedChannel/Subchannel internals (library internal; never created by a screen).
package rpc.core;

public class ListenerTask {
    public ListenerTask.Context context;
    public Object message;
    public static class Context {
        public Object stream;
    }
}
