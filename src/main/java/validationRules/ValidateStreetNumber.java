/*
 * Validates a street number, which must be present, within the length limit, and must not begin
 * with a letter except for the allowed marker value.
 */
package validationRules;

import android.content.Context;

import rs.torsalix.corelibrary.validationRules.ValidationRule;
import rs.torsalix.corelibrary.viewModel.CoreViewModel;
import rs.torsalix.userapp.R;

public class ValidateStreetNumber extends ValidationRule {

    private final int mMaxLength;

    public ValidateStreetNumber(String propertyName, int displayNameId, int maxLength) {
        super(propertyName, displayNameId, 1);
        this.mMaxLength = maxLength;
    }

    @Override
    protected boolean Validate(CoreViewModel model, String value, Context context) {
        // A null value is handled explicitly here and reported with the street-number message
        // rather than the generic required one.
        if (value == null || value.isEmpty()) {
            this.mError.setErrorMessage(String.format(context.getString(R.string.msg_street_number_required_error), context.getString(this.mDisplayNameId)));
            return false;
        } else if (mMaxLength > 0 && value.length() > mMaxLength) {
            this.mError.setErrorMessage(String.format(context.getString(R.string.msg_field_max_char_error), context.getString(this.mDisplayNameId), mMaxLength));
            return false;
        } else if (Character.isLetter(value.codePointAt(0)) && !value.equalsIgnoreCase("BB") && !value.equalsIgnoreCase("ББ")) {
            // A street number may not start with a letter, except for "BB" in Latin or Cyrillic
            this.mError.setErrorMessage(String.format(context.getString(R.string.msg_street_number_format_error), context.getString(this.mDisplayNameId)));
            return false;
        }

        return true;
    }
}
