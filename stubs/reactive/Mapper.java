// Plain type standing in for RxJava's Function, under the name Mapper (library internal; never created by a screen).
package reactive;

public interface Mapper {
    Object apply(Object a0);
}
