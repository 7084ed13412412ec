// Plain type standing in for gRPC internals (library internal; never created by a screen).
package h6;

public class v0_2 {
    public java.util.concurrent.ScheduledExecutorService a;
    public v0_2.B b;
    public j5.c_2 c;
    public int e;
    public java.util.concurrent.ScheduledFuture f;
    public java.util.concurrent.ScheduledFuture g;
    public Runnable h;
    public Runnable i;
    public long j;
    public long k;
    public static class B {
        public long a(java.util.concurrent.TimeUnit a0) { return 0L; }
    }
}
