// Plain type standing in for a library internal (library internal; never created by a screen).
package functions;

public interface Mapper {
    Object apply(Object a0);
}
