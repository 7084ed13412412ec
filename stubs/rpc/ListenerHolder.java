// Plain type standing in for a gRPC internal named by its use in TaskRunnable: it holds the listener kind 21 runs (library internal; never created by a screen).
package rpc;

public class ListenerHolder {
    public ListenerHolder.Listener listener;
    public static class Listener {
        public void run() {}
    }
}
