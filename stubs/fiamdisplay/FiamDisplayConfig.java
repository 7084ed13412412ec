// Plain type standing in for a library internal (library internal; never created by a screen).
package fiamdisplay;

public class FiamDisplayConfig {
    public boolean animateIn;
    public int flags;
    public boolean gravity;
    public int height;
    public int width;
}
