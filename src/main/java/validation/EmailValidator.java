/*
 * Field validator whose check depends on a mode fixed at construction. The one-argument
 * constructor uses mode 0 and loads the invalid and missing e-mail messages from resources. The
 * two-argument constructor sets neither message.
 */
package validation;

import fieldvalidators.BaseValidator;

import com.belvotia.ussd.R;

import android.util.Patterns;

import com.google.android.material.textfield.TextInputLayout;

public final class EmailValidator extends BaseValidator {
    public final int mode;

    public EmailValidator(TextInputLayout layout) {
        super(layout);
        mode=0;
        this.errorMessage = layout.getResources().getString(R.string.invalid_email_address);
        this.emptyMessage = layout.getResources().getString(R.string.missing_email_address);
    }

    public EmailValidator(TextInputLayout layout, int mode) {
        super(layout);
        this.mode=mode;
    }

    // Mode 0 checks the e-mail format, mode 1 accepts anything, any other mode requires some text.
    @Override
    public final boolean isValid(CharSequence text) {
        switch (mode) {
            case 0:
                return Patterns.EMAIL_ADDRESS.matcher(text).matches();
            case 1:
                return true;
            default:
                // Null text counts as invalid here instead of reaching length().
                if(text==null) return false;
                return text.length() > 0;
        }
    }
}
