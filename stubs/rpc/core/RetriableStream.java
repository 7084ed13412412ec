// Plain type standing in for a library internal (library internal; never created by a screen).
package rpc.core;

public class RetriableStream {
    public void cancel(rpc.StatusCode a0) {}
}
