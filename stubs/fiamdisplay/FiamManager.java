// Plain type standing in for a library internal (library internal; never created by a screen).
package fiamdisplay;

public class FiamManager {
    public binding.MessageFragment activeFiam;
    public static android.graphics.Rect getInsets(android.app.Activity a0) { return null; }
}
