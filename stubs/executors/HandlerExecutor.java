// Plain type standing in for Volley handler-executor internals (library internal; never created by a screen).
package executors;

public class HandlerExecutor {
    public HandlerExecutor(int a0, android.os.Handler a1) {}
    public void execute(Object a0) {}
}
