// Plain type standing in for gRPC executor-option internals (library internal; never created by a screen).
package execution;

public class ExecutorProvider {
    public static Object KEY;
}
