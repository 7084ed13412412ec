// Plain type standing in for a library internal (library internal; never created by a screen).
package rpc.core;

public class KeepAliveTask {
    public rpc.core.KeepAliveTask.Pinger pinger;
    public static class Pinger {
        public Object transport;
    }
}
