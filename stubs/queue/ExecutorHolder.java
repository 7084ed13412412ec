// Plain type standing in for a library internal (library internal; never created by a screen).
package queue;

public class ExecutorHolder {
    public static Object BACKGROUND_EXECUTOR;
}
