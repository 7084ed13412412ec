// Plain type standing in for Kotlin coroutines runtime (library internal; never created by a screen).
package runtime.async.impl;

public abstract class BaseResumable implements runtime.async.Resumable {
    public runtime.async.Resumable create(Object a0, runtime.async.Resumable a1) { return null; }
    public runtime.async.ResumeContext getContext() { return null; }
}
