// Plain type standing in for RxJava's ExceptionHelper.Termination, the marker of a terminated error field (library internal; never created by a screen).
package rxjava;

public class Termination extends Throwable {
    public Termination(String a0) {}
}
