// Plain type standing in for MaterialTapTargetPrompt's StaticLayout helper (library internal; never created by a screen).
package app.common;

public class PostLinkTag {
    public static android.text.StaticLayout buildStaticLayout(String a0, android.text.TextPaint a1, int a2, android.text.Layout.Alignment a3, float a4) { return null; }
}
