// Plain type standing in for MaterialTapTargetPrompt's PromptUtils (library internal; never created by a screen).
package highlight;

public class PromptUtils {
    public static android.text.StaticLayout createStaticTextLayout(String a0, android.text.TextPaint a1, int a2, android.text.Layout.Alignment a3, float a4) { return null; }
}
