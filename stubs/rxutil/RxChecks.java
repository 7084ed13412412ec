// Plain type standing in for RxJava ObjectHelper (library internal; never created by a screen).
package rxutil;

public class RxChecks {
    public static void requireNonNull(Object a0, String a1) {}
}
