// Plain type standing in for a library internal (library internal; never created by a screen).
package bindings;

public class Binding {
    public Object source;
    public Object timer;
}
