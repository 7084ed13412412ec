// Plain type standing in for Kotlin coroutines runtime (library internal; never created by a screen).
package runtime.async.start;

public class UninterceptedStart extends runtime.async.impl.BaseResumable {
    public UninterceptedStart(runtime.async.Resumable a0, runtime.functions.Lambda2 a1, Object a2) {}
}
