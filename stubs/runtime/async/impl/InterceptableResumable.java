// Plain type standing in for Kotlin coroutines runtime (library internal; never created by a screen).
package runtime.async.impl;

public class InterceptableResumable extends BaseResumable {
    public runtime.async.Resumable intercepted() { return null; }
}
