// Plain type standing in for Material TextInputLayout end-icon delegate internals (library internal; never created by a screen).
package material.textfield;

public class PasswordToggleIconDelegate {
    public com.google.android.material.textfield.TextInputLayout textInputLayout;
    public static boolean isPasswordHidden(PasswordToggleIconDelegate a0) { return false; }
}
