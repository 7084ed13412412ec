// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package measurement;

public class Flag {
    public Object get(Object a0) { return null; }
}
