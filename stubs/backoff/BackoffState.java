// Plain type standing in for gRPC AtomicBackoff internals (library internal; never created by a screen).
package backoff;

public class BackoffState {
    public rpc.core.AdaptiveLimit limit;
    public long value;
}
