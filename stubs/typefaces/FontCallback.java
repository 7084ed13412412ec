// Plain type standing in for Material's CancelableFontCallback.ApplyFont (library internal; never created by a screen).
package typefaces;

public interface FontCallback {
    void onFontRetrieved(android.graphics.Typeface typeface);
}
