// Plain type standing in for gRPC executor-option internals (library internal; never created by a screen).
package execution;

public class ExecutionMode {
    public static Object ASYNC;
}
