// Plain type standing in for a library internal (library internal; never created by a screen).
package backoff;

public class BackoffState {
    public rpc.core.AdaptiveLimit limit;
    public long value;
}
