// Plain type standing in for Material TextInputLayout end-icon delegate internals (library internal; never created by a screen).
package material.textfield;

public class DropdownIconDelegate {
    public com.google.android.material.textfield.TextInputLayout textInputLayout;
    public static Object onEditTextClicked(DropdownIconDelegate a0, android.widget.AutoCompleteTextView a1) { return null; }
}
