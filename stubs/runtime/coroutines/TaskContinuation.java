// Plain type standing in for kotlinx-coroutines' CancellableContinuation (library internal; never created by a screen).
package runtime.coroutines;

public class TaskContinuation {
    public void cancel(Object a0) {}
    public void resumeWith(Object a0) {}
}
