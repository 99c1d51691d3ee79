/*
 * Validates a required whole-number field: empty text, text that Long.parseLong rejects, and
 * values outside the min..max range each set a localized message in mError and fail.
 */
package validationRules;

import android.content.Context;

import rs.torsalix.corelibrary.validationRules.ValidationRule;
import rs.torsalix.corelibrary.viewModel.CoreViewModel;
import rs.torsalix.userapp.R;

public class RequiredNumericField extends ValidationRule {
    private final long mMinValue;
    private final long mMaxValue;

    /**
     * The maximum comes before the minimum, so (name, id, 10, 1) accepts 1 to 10.
     */
    public RequiredNumericField(String propertyName, int displayNameId, long maxValue, long minValue) {
        super(propertyName, displayNameId, 1);
        mMinValue = minValue;
        mMaxValue = maxValue;
    }

    @Override
    protected boolean Validate(CoreViewModel instance, String propertyValue, Context context) {
        if(propertyValue.isEmpty()) {
            mError.setErrorMessage(String.format(context.getString(R.string.msg_field_required_error), context.getString(mDisplayNameId)));
            return false;
        }
        long iValue;
        try {
            // Decimals, spaces, grouping and values beyond the long range throw
            // NumberFormatException, and its message goes into the error. A leading sign is
            // accepted.
            iValue = Long.parseLong(propertyValue);
        } catch(NumberFormatException ex) {
            mError.setErrorMessage(String.format(context.getString(R.string.msg_field_validate_exception_error), context.getString(mDisplayNameId), ex.getMessage()));
            return false;
        }
        // Both bounds are inclusive.
        if(iValue > mMaxValue || iValue < mMinValue) {
            mError.setErrorMessage(String.format(context.getString(R.string.msg_field_required_numeric_max_error), context.getString(mDisplayNameId), mMinValue, mMaxValue));
            return false;
        }

        return true;
    }

}
