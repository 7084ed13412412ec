// Plain type standing in for Play Services pending-task set internals (library internal; never created by a screen).
package app.tasks;

public class PendingTasks {
    public Object lock;
    public java.util.ArrayList tasks;
}
