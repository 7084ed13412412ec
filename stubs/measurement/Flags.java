// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package measurement;

public class Flags extends FlagStore {
    public static FlagKey DMA_ON_BACKGROUND;
    public static Object SESSION_ON_BACKGROUND;
    public boolean isEnabled() { return false; }
    public boolean isFlagSet(Object a0, Object a1) { return false; }
}
