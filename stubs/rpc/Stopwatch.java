// Plain type standing in for the stopwatch gRPC times keep-alives and reschedules with (library internal; never created by a screen).
package rpc;

public class Stopwatch {
    public long elapsed(java.util.concurrent.TimeUnit a0) { return 0L; }
}
