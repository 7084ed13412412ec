// Plain type standing in for RxJava function internals (library internal; never created by a screen).
package functions;

public interface Mapper {
    Object apply(Object a0);
}
