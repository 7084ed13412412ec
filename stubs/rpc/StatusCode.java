// Plain type standing in for gRPC core internals (library internal; never created by a screen).
package rpc;

public class StatusCode {
    public static rpc.StatusCode ERROR = new rpc.StatusCode();
    public static rpc.StatusCode OK = new rpc.StatusCode();
    public static rpc.StatusCode UNAVAILABLE = new rpc.StatusCode();
    public static rpc.StatusCode transportFailure = new rpc.StatusCode();
    public rpc.StatusCode withDescription(java.lang.String a0) { return null; }
}
