// Plain type standing in for a library internal (library internal; never created by a screen).
package runtime.async;

public class EmptyResumeContext {
    public static runtime.async.EmptyResumeContext instance = new runtime.async.EmptyResumeContext();
}
