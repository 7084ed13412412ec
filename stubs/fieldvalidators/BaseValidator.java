// Plain type standing in for FirebaseUI's BaseValidator (library internal; never created by a screen).
package fieldvalidators;

import com.google.android.material.textfield.TextInputLayout;

public abstract class BaseValidator {
    public String errorMessage;
    public String emptyMessage;

    public BaseValidator(TextInputLayout layout) {
    }

    public abstract boolean isValid(CharSequence text);
}
