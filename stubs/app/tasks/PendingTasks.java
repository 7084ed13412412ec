// Plain type standing in for Play Services pending-task set internals (library internal; never created by a screen).
package app.tasks;

public class PendingTasks {
    public Object lock;
    public app.tasks.PendingTasks.Tasks tasks;
    public static class Tasks {
        public void remove(com.google.android.gms.tasks.TaskCompletionSource a0) {}
    }
}
