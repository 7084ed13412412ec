// Plain type standing in for RxJava's CompositeException (library internal; never created by a screen).
package t6;

public class b_2 extends RuntimeException {
    public b_2(Throwable a0, Throwable a1) {}
}
