// Plain type standing in for MaterialTapTargetPrompt's PromptView internals (library internal; never created by a screen).
package highlight;

public class TooltipView {
    public TooltipView.Dialog dialog;
    public TooltipView.Label label;
    public static class Dialog {
        public void dismiss() {}
    }
    public static class Label {
        public android.view.View view;
        public String text() { return null; }
    }
}
