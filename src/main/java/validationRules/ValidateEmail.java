/*
 * Validates an email field that may be optional: empty text passes unless required. Otherwise the
 * text must match Patterns.EMAIL_ADDRESS and, when mMaxLength is positive, be no longer than it.
 */
package validationRules;

import android.content.Context;
import android.util.Patterns;

import rs.torsalix.corelibrary.validationRules.ValidationRule;
import rs.torsalix.corelibrary.viewModel.CoreViewModel;
import rs.torsalix.userapp.R;

public class ValidateEmail extends ValidationRule  {
    private final boolean mRequired;
    private final int mMaxLength;

    public ValidateEmail(String propertyName, int displayNameId , int maxLength, boolean required) {
        super(propertyName, displayNameId, 1);
        mMaxLength = maxLength;
        mRequired = required;
    }

    @Override
    protected boolean Validate(CoreViewModel instance, String propertyValue, Context context) {
        if(propertyValue.isEmpty()) {
            if(mRequired) {
                mError.setErrorMessage(String.format(context.getString(R.string.msg_field_required_error), context.getString(mDisplayNameId)));
                return false;
            } else {
                return true;
            }
        }
        // Format is checked before length, so an address that is both malformed and too long
        // reports the format error.
        if(!Patterns.EMAIL_ADDRESS.matcher(propertyValue).matches()) {
            mError.setErrorMessage(String.format(context.getString(R.string.msg_field_invalid_format_error), context.getString(mDisplayNameId), propertyValue));
            return false;
        }
        if(mMaxLength > 0 && propertyValue.length() > mMaxLength) {
            mError.setErrorMessage(String.format(context.getString(R.string.msg_field_max_char_error), context.getString(mDisplayNameId), mMaxLength));
            return false;
        }

        return true;
    }
}
