// Plain type standing in for FirebaseUI's BaseValidator (library internal; never created by a screen).
package forms;

import com.google.android.material.textfield.TextInputLayout;

public abstract class MessageFragment {
    public String errorMessage;
    public String emptyMessage;

    public MessageFragment(TextInputLayout layout) {
    }

    public abstract boolean isValid(CharSequence text);
}
