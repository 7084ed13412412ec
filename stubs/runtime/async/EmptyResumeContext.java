// Plain type standing in for Kotlin coroutines runtime (library internal; never created by a screen).
package runtime.async;

public class EmptyResumeContext extends runtime.async.ResumeContext {
    public static runtime.async.EmptyResumeContext instance = new runtime.async.EmptyResumeContext();
}
