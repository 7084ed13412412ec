// Plain type standing in for AppCompat TooltipCompat internals (library internal; never created by a screen).
package tooltip;

public class TooltipPopupHandler {
    public static tooltip.TooltipPopupHandler activeHandler = new tooltip.TooltipPopupHandler();
    public Object anchorView;
    public static tooltip.TooltipPopupHandler pendingHandler = new tooltip.TooltipPopupHandler();
    public TooltipPopupHandler(android.view.View a0, java.lang.CharSequence a1) {}
    public TooltipPopupHandler() {}
    public void hide() {}
    public static void setPendingHandler(Object a0) {}
}
