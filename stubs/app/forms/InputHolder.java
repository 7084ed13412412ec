// Plain type standing in for a library form's input holder (library internal; never created by a screen).
package app.forms;

public class InputHolder {
    public com.google.android.material.textfield.TextInputLayout inputLayout;
}
