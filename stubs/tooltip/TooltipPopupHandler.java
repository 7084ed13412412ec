// Plain type standing in for AppCompat TooltipCompat internals (library internal; never created by a screen).
package tooltip;

public class TooltipPopupHandler {
    public static TooltipPopupHandler activeHandler;
    public Object anchorView;
    public static TooltipPopupHandler pendingHandler;
    public TooltipPopupHandler(android.view.View a0, CharSequence a1) {}
    public void hide() {}
    public static void setPendingHandler(Object a0) {}
}
