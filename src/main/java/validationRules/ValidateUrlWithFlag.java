/*
 * Validates a URL field whose required-ness is read from a boolean field on the view model. It
 * follows the same flag-then-checks sequence as the mobile phone rule. An empty value passes only
 * when the flag reads false. Otherwise the value must match the platform's web URL pattern and
 * respect the length limit.
 */
package validationRules;

import android.content.Context;
import android.util.Patterns;

import rs.torsalix.corelibrary.utils.ReflectionHelper;
import rs.torsalix.corelibrary.validationRules.ValidationRule;
import rs.torsalix.corelibrary.viewModel.CoreViewModel;
import rs.torsalix.userapp.R;

public class ValidateUrlWithFlag extends ValidationRule {

    private final String mPropertyFlagName;
    private final int mMaxLength;

    public ValidateUrlWithFlag(String propertyName, String flagProperty, int displayName, int maxLength) {
        super(propertyName, displayName, 1);
        this.mMaxLength = maxLength;
        this.mPropertyFlagName = flagProperty;
    }

    @Override
    public boolean Validate(CoreViewModel model, String value, Context context) {
        boolean _validate = true;

        // An empty flag name keeps the field required. Any exception while reading or converting
        // the flag fails validation, with the exception text placed after the display name.
        if (!this.mPropertyFlagName.isEmpty()) {
            try {
                _validate = Boolean.parseBoolean(ReflectionHelper.GetFieldValue(model, this.mPropertyFlagName).toString());
            } catch (Exception e) {
                e.printStackTrace();
                this.mError.setErrorMessage(String.format("%s: %s", context.getString(this.mDisplayNameId), e.getLocalizedMessage()));
                return false;
            }
        }

        if (value.isEmpty()) {
            if (_validate) {
                this.mError.setErrorMessage(String.format(context.getString(R.string.msg_field_required_error), context.getString(this.mDisplayNameId)));
                return false;
            } else {
                return true;
            }
        } else if (!Patterns.WEB_URL.matcher(value).matches()) {
            this.mError.setErrorMessage(String.format(context.getString(R.string.msg_url_format_error), context.getString(this.mDisplayNameId), value));
            return false;
        } else if (mMaxLength > 0 && value.length() > mMaxLength) {
            this.mError.setErrorMessage(String.format(context.getString(R.string.msg_field_max_char_error), context.getString(this.mDisplayNameId), mMaxLength));
            return false;
        } else {
            return true;
        }
    }
}
