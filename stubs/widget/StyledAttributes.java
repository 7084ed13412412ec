// Plain type standing in for AppCompat TintTypedArray (library internal; never created by a screen).
package widget;

public class StyledAttributes {
    public android.content.res.TypedArray typedArray;
    public android.content.res.ColorStateList getColorStateList(int a0) { return null; }
}
