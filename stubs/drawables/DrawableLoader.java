// Plain type standing in for Material resource-loading internals (library internal; never created by a screen).
package drawables;

public class DrawableLoader {
    public static android.graphics.drawable.Drawable load(android.content.Context a0, int a1) { return null; }
}
