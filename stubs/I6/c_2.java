// Plain type standing in for RxJava's CompositeException (library internal; never created by a screen).
package I6;

public class c_2 extends Throwable {
    public c_2(String a0) {}
}
