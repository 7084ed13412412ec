// Plain type standing in for a library callable that hands back a value it holds (library internal; never created by a screen).
package source;

public class ValueHolder {
    public Object value;
}
