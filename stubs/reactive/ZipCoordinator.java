// Plain type standing in for RxJava zip internals (library internal; never created by a screen).
package reactive;

public class ZipCoordinator {
    public Object zipper;
}
