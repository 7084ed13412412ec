// Plain type standing in for Guava/AndroidX AbstractFuture internals (library internal; never created by a screen).
package futures;

public class TaskFuture {
    public void get() throws InterruptedException, java.util.concurrent.ExecutionException {}
    public boolean isDone() { return false; }
}
