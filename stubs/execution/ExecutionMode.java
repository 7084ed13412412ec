// Plain type standing in for a library internal (library internal; never created by a screen).
package execution;

public class ExecutionMode {
    public static Object ASYNC;
}
