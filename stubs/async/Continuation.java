// Plain type standing in for Kotlin coroutines' Continuation (library internal; never created by a screen).
package async;

public class Continuation {
    public void resumeWith(Object a0) {}
}
