// Plain type standing in for Firestore's util.Executors (library internal; never created by a screen).
package queue;

public class ExecutorHolder {
    public static java.util.concurrent.Executor BACKGROUND_EXECUTOR;
}
