// Plain type standing in for a gRPC internal named by its use in TaskRunnable: it holds the delegate whose task kind 28 runs (library internal; never created by a screen).
package rpc;

public class DelegateHolder {
    public DelegateHolder.Delegate delegate;
    public static class Delegate {
        public Object target;
    }
}
