// Plain type standing in for Material CollapsingTextHelper internals (library internal; never created by a screen).
package text;

public class TitleTextHelper {
    public fonts.FontTask fontTask;
    public Object typeface;
    public void recalculate(boolean a0) {}
}
