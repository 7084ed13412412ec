// Plain type standing in for Material TextInputLayout end-icon delegate internals (library internal; never created by a screen).
package app.endicon;

public class DropdownIconDelegate {
    public DropdownIconDelegate.TextInputLayout textInputLayout;
    public static Object onEditTextClicked(DropdownIconDelegate a0, android.widget.AutoCompleteTextView a1) { return null; }
    public static class TextInputLayout {
        public android.widget.AutoCompleteTextView getEditText() { return null; }
    }
}
