/*
 * Field validator that accepts text at least minLength characters long; minLength starts at 0, so
 * any non-null text passes until it is set.
 */
package validation;

import fieldvalidators.BaseValidator;

import com.google.android.material.textfield.TextInputLayout;

public final class MinLengthValidator extends BaseValidator {
    public int minLength;

    @Override
    public final boolean isValid(CharSequence text) {
        return text.length() >= this.minLength;
    }

    public MinLengthValidator(TextInputLayout layout) {
        super(layout);
    }
}
