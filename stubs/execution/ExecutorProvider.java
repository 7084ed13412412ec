// Plain type standing in for a library internal (library internal; never created by a screen).
package execution;

public class ExecutorProvider {
    public static Object KEY;
}
