// Plain type standing in for gRPC's AtomicBackoff (library internal; never created by a screen).
package rpc.core;

public class AtomicBackoff {
    public java.util.concurrent.atomic.AtomicLong value;
    public static java.util.logging.Logger log;
    public Object name;
}
