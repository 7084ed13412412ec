// Plain type standing in for Material TextInputLayout end-icon delegate internals (library internal; never created by a screen).
package material.textfield;

public class ClearTextIconDelegate {
    public ClearTextIconDelegate.TextInputLayout textInputLayout;
    public static class TextInputLayout {
        public Object endIconView;
        public Object endIconTintList;
        public android.widget.AutoCompleteTextView getEditText() { return null; }
        public Object refreshIconDrawableState(Object a0, Object a1) { return null; }
    }
}
