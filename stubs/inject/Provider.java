// Plain type standing in for a library internal (library internal; never created by a screen).
package inject;

public interface Provider {
    Object get();
}
