// Plain type standing in for gRPC core internals (library internal; never created by a screen).
package rpc;

public class StatusCode {
    public static StatusCode ERROR;
    public static StatusCode OK;
    public static StatusCode UNAVAILABLE;
    public static StatusCode transportFailure;
    public StatusCode withDescription(String a0) { return null; }
}
