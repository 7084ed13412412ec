// Plain type standing in for Guava/AndroidX AbstractFuture internals (library internal; never created by a screen).
package futures;

public class TaskFuture {
    public void get() {}
    public boolean isDone() { return false; }
}
