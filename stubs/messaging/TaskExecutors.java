// Plain type standing in for Firebase Cloud Messaging IPC internals (library internal; never created by a screen).
package messaging;

public class TaskExecutors {
    public static java.util.concurrent.Executor DIRECT;
}
