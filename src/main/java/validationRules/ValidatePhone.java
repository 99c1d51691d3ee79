/*
 * Validates a phone value against a fixed required switch, then applies the same sequence of
 * checks as the mobile rule. It uses the general phone-format helper instead, and its format
 * message shows the raw value. When the rule is bound to the RCPhone property, it also reads
 * SCPhone from the model and rejects an RCPhone equal to it.
 */
package validationRules;

import android.content.Context;
import android.util.Patterns;

import rs.torsalix.corelibrary.utils.ReflectionHelper;
import rs.torsalix.corelibrary.utils.ValidationHelper;
import rs.torsalix.corelibrary.validationRules.ValidationRule;
import rs.torsalix.corelibrary.viewModel.CoreViewModel;
import rs.torsalix.userapp.R;

public class ValidatePhone extends ValidationRule {
    private final int mMaxLength;
    /**
     * When false, an empty value or the bare country code passes without any further checks.
     */
    private final boolean mRequired;

    public ValidatePhone(String propertyName, int displayName, int maxLength, boolean required) {
        super(propertyName, displayName, 1);
        this.mMaxLength = maxLength;
        this.mRequired = required;
    }

    @Override
    protected boolean Validate(CoreViewModel model, String value, Context context) {
        // A bare country code counts as an empty value
        if (value.isEmpty() || value.equals("381")) {
            if (mRequired) {
                this.mError.setErrorMessage(String.format(context.getString(R.string.msg_field_required_error), context.getString(this.mDisplayNameId)));
                return false;
            } else {
                return true;
            }
        } else if (!Patterns.PHONE.matcher(value).matches()) {
            this.mError.setErrorMessage(String.format(context.getString(R.string.msg_field_invalid_format_error), context.getString(this.mDisplayNameId), value));
            return false;
        } else if (mMaxLength > 0 && value.length() > mMaxLength) {
            this.mError.setErrorMessage(String.format(context.getString(R.string.msg_field_max_char_error), context.getString(this.mDisplayNameId), mMaxLength));
            return false;
        } else if (ValidationHelper.hasPhoneIncorrectFormat(value)) {
            this.mError.setErrorMessage(String.format(context.getString(R.string.msg_field_invalid_format_error), context.getString(this.mDisplayNameId), value));
            return false;
        }

        // This is reached only after every format check has passed. A null or empty SCPhone leaves
        // RCPhone accepted. An exception while reading or casting SCPhone is printed, and the
        // value is still accepted because control falls through to the final return true.
        if (this.getmPropertyName().equals("RCPhone")) {
            try {
                String SCPhone = (String) ReflectionHelper.GetFieldValue(model, "SCPhone");
                if (SCPhone != null) {
                    if (SCPhone.isEmpty()) {
                        return true;
                    }

                    // The comparison is exact text equality, so the two numbers must match
                    // character for character to be rejected.
                    if (SCPhone.equals(value)) {
                        this.mError.setErrorMessage(context.getString(R.string.txt_message_error_call_phone));
                        return false;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return true;
    }
}
