// Plain type standing in for gRPC ManagedChannel/Subchannel internals (library internal; never created by a screen).
package rpc.core;

public class ExecutorTask {
    public long deadlineNanos;
    public boolean enabled;
    public java.util.concurrent.ScheduledFuture pendingFuture;
    public java.util.concurrent.ScheduledExecutorService scheduler;
    public ExecutorTask.Stopwatch stopwatch;
    public Runnable task;
    public static class Stopwatch {
        public long elapsed(java.util.concurrent.TimeUnit a0) { return 0L; }
    }
}
