// Plain type standing in for a Dagger-style factory interface (library internal; never created by a screen).
package bindings;

public interface InstanceFactory {
    Object create();
}
