// Plain type standing in for AndroidX ContentInfoCompat's Compat interface (library internal; never created by a screen).
package viewsupport;

public interface ContentInfoSource {
    android.content.ClipData getClip();
    int getFlags();
    android.view.ContentInfo getWrapped();
    int getSource();
}
