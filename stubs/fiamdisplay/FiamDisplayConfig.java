// Plain type standing in for Firebase In-App Messaging display internals (library internal; never created by a screen).
package fiamdisplay;

public class FiamDisplayConfig {
    public boolean animateIn;
    public int flags;
    public int gravity;
    public int height;
    public int width;
}
