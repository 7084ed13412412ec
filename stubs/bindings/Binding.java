// Plain type standing in for Dagger binding internals (library internal; never created by a screen).
package bindings;

public class Binding {
    public Object source;
    public Object timer;
}
