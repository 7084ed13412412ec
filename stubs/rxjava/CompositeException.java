// Plain type standing in for RxJava's CompositeException (library internal; never created by a screen).
package rxjava;

public class CompositeException extends RuntimeException {
    public CompositeException(Throwable a0, Throwable a1) {}
}
