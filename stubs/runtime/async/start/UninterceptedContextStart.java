// Plain type standing in for Kotlin coroutines runtime (library internal; never created by a screen).
package runtime.async.start;

public class UninterceptedContextStart extends runtime.async.impl.BaseResumable {
    public UninterceptedContextStart(runtime.async.Resumable a0, runtime.async.ResumeContext a1, runtime.functions.Lambda2 a2, Object a3) {}
}
