// Plain type standing in for library serial executor internals (library internal; never created by a screen).
package exec;

public class SerialExecutor {
    public void execute(rpc.QueuedTask a0) {}
}
