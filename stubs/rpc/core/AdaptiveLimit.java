// Plain type standing in for gRPC ManagedChannel/Subchannel internals (library internal; never created by a screen).
package rpc.core;

public class AdaptiveLimit {
    public java.util.concurrent.atomic.AtomicLong current;
    public static java.util.logging.Logger logger;
    public Object name;
}
