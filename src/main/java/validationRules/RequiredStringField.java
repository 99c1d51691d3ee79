/*
 * Validates a required text field: empty text fails with the required message, and text longer
 * than a positive mMaxLength fails with the length message.
 */
package validationRules;

import android.content.Context;

import rs.torsalix.corelibrary.validationRules.ValidationRule;
import rs.torsalix.corelibrary.viewModel.CoreViewModel;
import rs.torsalix.userapp.R;

public class RequiredStringField extends ValidationRule {
    private final int mMaxLength;

    public RequiredStringField(String propertyName, int displayNameId, int maxLength) {
        super(propertyName, displayNameId, 1);
        mMaxLength = maxLength;
    }

    @Override
    protected boolean Validate(CoreViewModel instance, String propertyValue, Context context) {
        if(propertyValue.isEmpty()) {
            mError.setErrorMessage(String.format(context.getString(R.string.msg_field_required_error), context.getString(mDisplayNameId)));
            return false;
        }
        // A maximum of 0 or less turns the length check off. With a maximum of 5, "abcdef" (6
        // chars) fails and "abcde" passes.
        if(mMaxLength > 0 && propertyValue.length() > mMaxLength) {
            mError.setErrorMessage(String.format(context.getString(R.string.msg_field_max_char_error), context.getString(mDisplayNameId), mMaxLength));
            return false;
        }
        return true;
    }
}
