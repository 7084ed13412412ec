// Plain type standing in for a library internal (library internal; never created by a screen).
package exec;

public class SerialExecutor {
    public void execute(rpc.QueuedTask a0) {}
}
