// Plain type standing in for a library internal (library internal; never created by a screen).
package rpc.core;

public class PendingCall {
    public void fail(java.lang.String a0, Object a1) {}
}
