// Plain type standing in for a library internal (library internal; never created by a screen).
package rpc;

public class StatusCode {
    public static rpc.StatusCode ERROR = new rpc.StatusCode();
    public static rpc.StatusCode transportFailure = new rpc.StatusCode();
    public Object withDescription(java.lang.String a0) { return null; }
}
