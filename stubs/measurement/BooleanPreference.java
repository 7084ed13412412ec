// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package measurement;

public class BooleanPreference {
    public void set(boolean a0) {}
    public boolean get() { return false; }
}
