/*
 * Validates a required decimal field: empty text, text that DecimalConverter cannot parse, and,
 * when bounds were given, a value outside them each set a localized message in mError and fail.
 * The constructor formats the bounds once, with the same decimal places used for parsing, for use
 * in the range message.
 */
package validationRules;

import android.content.Context;

import converters.DecimalConverter;

import java.math.BigDecimal;

import rs.torsalix.corelibrary.validationRules.ValidationRule;
import rs.torsalix.corelibrary.viewModel.CoreViewModel;
import rs.torsalix.userapp.R;

public class RequiredDecimalField extends ValidationRule {
    private BigDecimal mMaxValue;
    private BigDecimal mMinValue;
    /**
     * These stay empty with the bound-less constructor, since the range message is then never
     * shown.
     */
    private String strMaxValue = "";
    private String strMinValue = "";
    private int mNumDecimalPlaces = 0;

    /**
     * Without bounds there is no range check.
     */
    public RequiredDecimalField(String propertyName, int displayNameId) {
        super(propertyName, displayNameId, 1);
    }

    public RequiredDecimalField(String propertyName, int displayNameId, BigDecimal minValue, BigDecimal maxValue, int numDecimalPlaces) {
        super(propertyName, displayNameId, 1);
        mMaxValue = maxValue;
        mMinValue = minValue;
        mNumDecimalPlaces = numDecimalPlaces;
        strMaxValue = DecimalConverter.ToString(mNumDecimalPlaces, mMaxValue);
        strMinValue = DecimalConverter.ToString(mNumDecimalPlaces, mMinValue);
    }

    @Override
    protected boolean Validate(CoreViewModel instance, String propertyValue, Context context) {
        if(propertyValue.isEmpty()) {
            mError.setErrorMessage(String.format(context.getString(R.string.msg_field_required_error), context.getString(mDisplayNameId)));
            return false;
        }
        // A null result means the text did not parse; the bound-less constructor parses with 0
        // decimal places.
        BigDecimal value = DecimalConverter.ToDecimal(mNumDecimalPlaces, propertyValue);
        if(value == null) {
            mError.setErrorMessage(String.format(context.getString(R.string.msg_field_invalid_format_error), context.getString(mDisplayNameId), propertyValue));
            return false;
        }

        // Runs only when a maximum was given. Both ends are inclusive and compareTo ignores scale,
        // so with min 0, max 100 and 2 decimal places, "100.00" passes and "100.01" fails.
        if(mMaxValue != null && (value.compareTo(mMaxValue) > 0 || value.compareTo(mMinValue) < 0)) {
            mError.setErrorMessage(String.format(context.getString(R.string.msg_field_required_decimal_max_error), context.getString(mDisplayNameId), strMinValue, strMaxValue));
            return false;
        }

        return true;
    }
}
