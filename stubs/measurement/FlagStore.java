// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package measurement;

public class FlagStore {
    public boolean isFlagSet(Object a0, FlagKey a1) { return false; }
}
