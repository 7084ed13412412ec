// Plain type standing in for Material CollapsingTextHelper internals (library internal; never created by a screen).
package text;

public class TitleTextHelper {
    public typefaces.FontTask fontTask;
    public Object typeface;
    public void recalculate(boolean a0) {}
}
