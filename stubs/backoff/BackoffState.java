// Plain type standing in for gRPC's AtomicBackoff.State (library internal; never created by a screen).
package backoff;

public class BackoffState {
    public rpc.core.AtomicBackoff backoff;
    public long savedValue;
}
