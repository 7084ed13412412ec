// Plain type standing in for gRPC's Rescheduler (library internal; never created by a screen).
package rpc.core;

public class Rescheduler {
    public long runAtNanos;
    public boolean enabled;
    public java.util.concurrent.ScheduledFuture wakeUp;
    public java.util.concurrent.ScheduledExecutorService scheduler;
    public rpc.Stopwatch stopwatch;
    public Runnable runnable;
}
