// Plain type standing in for AppCompat TooltipCompat internals (library internal; never created by a screen).
package tooltip;

public class TooltipApi26 {
    public static void setTooltipText(android.view.View a0, CharSequence a1) {}
}
