// Plain type standing in for a library internal (library internal; never created by a screen).
package measurement;

public class UserAttribute {
    public Object name;
    public Object getValue() { return null; }
}
