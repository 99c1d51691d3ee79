/*
 * Validates a text field that must be paired with an id chosen from a list. The text must be
 * non-empty and within the length limit, and the model field named by propertyIdName must hold a
 * non-zero integer. The checks run in that order, and the first failure sets mError.
 */
package validationRules;

import android.content.Context;

import rs.torsalix.corelibrary.utils.ReflectionHelper;
import rs.torsalix.corelibrary.validationRules.ValidationRule;
import rs.torsalix.corelibrary.viewModel.CoreViewModel;
import rs.torsalix.userapp.R;

public class ValidatePropertyValueAndId extends ValidationRule {

    private final int mMaxLength;
    private final String mPropertyIdName;

    public ValidatePropertyValueAndId(String propertyValue, String propertyIdName, int displayName, int maxLength) {
        super(propertyValue, displayName, 1);
        this.mMaxLength = maxLength;
        this.mPropertyIdName = propertyIdName;
    }

    @Override
    protected boolean Validate(CoreViewModel model, String value, Context context) {
        try {
            if (value.isEmpty()) {
                this.mError.setErrorMessage(String.format(context.getString(R.string.msg_field_required_error), context.getString(this.mDisplayNameId)));
                return false;
            } else if (mMaxLength > 0 && value.length() > mMaxLength) {
                this.mError.setErrorMessage(String.format(context.getString(R.string.msg_field_max_char_error), context.getString(this.mDisplayNameId), mMaxLength));
                return false;
            } else {
                // The id is read by reflection and parsed from its string form. Null or "0" gives
                // the pick-from-list error. Text such as "abc" throws NumberFormatException and
                // lands in the catch below with the generic message.
                Object propertyAsString = ReflectionHelper.GetFieldValue(model, mPropertyIdName);
                if (propertyAsString == null || Integer.parseInt(propertyAsString.toString()) == 0) {
                    this.mError.setErrorMessage(String.format(context.getString(R.string.msg_error_pick_from_list), context.getString(this.mDisplayNameId)));
                    return false;
                } else {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.mError.setErrorMessage(String.format("%s: %s", context.getString(this.mDisplayNameId), e.getLocalizedMessage()));
            return false;
        }
    }
}
