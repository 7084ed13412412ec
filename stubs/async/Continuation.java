// Plain type standing in for a library internal (library internal; never created by a screen).
package async;

public class Continuation {
    public void resumeWith(Object a0) {}
}
