// Plain type standing in for a library internal (library internal; never created by a screen).
package text;

public class TitleTextHelper {
    public fonts.FontTask fontTask;
    public Object typeface;
    public void recalculate(boolean a0) {}
}
