// Plain type standing in for gRPC core internals (library internal; never created by a screen).
package rpc;

public class StatusException extends RuntimeException {
    public Object status;
    public StatusException(Object a0) {}
}
