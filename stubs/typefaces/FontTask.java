// Plain type standing in for Material font-callback internals (library internal; never created by a screen).
package typefaces;

public class FontTask {
    public boolean cancelled;
}
