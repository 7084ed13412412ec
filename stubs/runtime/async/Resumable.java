// Plain type standing in for Kotlin coroutines runtime (library internal; never created by a screen).
package runtime.async;

public interface Resumable {
    ResumeContext getContext();
}
