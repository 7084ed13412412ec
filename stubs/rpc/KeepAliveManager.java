// Plain type standing in for gRPC's KeepAliveManager (library internal; never created by a screen).
package rpc;

public class KeepAliveManager {
    public java.util.concurrent.ScheduledExecutorService scheduler;
    public Stopwatch stopwatch;
    public ClientKeepAlivePinger keepAlivePinger;
    public int state;
    public java.util.concurrent.ScheduledFuture shutdownFuture;
    public java.util.concurrent.ScheduledFuture pingFuture;
    public Runnable shutdown;
    public Runnable sendPing;
    public long keepAliveTimeInNanos;
    public long keepAliveTimeoutInNanos;
}
