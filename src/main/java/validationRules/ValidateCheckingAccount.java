/*
 * Validates account numbers written as three digits, one to thirteen digits and two check digits,
 * joined by hyphens. Validate first decides whether the field is required: from the constructor
 * flag, or, with the second constructor, from a boolean view-model field read by reflection. It
 * then checks emptiness, length and format in that order. The static validateCheckingAccount
 * performs the format and check-digit test and can be used without a rule instance.
 */
package validationRules;

import android.content.Context;

import java.util.regex.Pattern;

import rs.torsalix.corelibrary.utils.ReflectionHelper;
import rs.torsalix.corelibrary.validationRules.ValidationRule;
import rs.torsalix.corelibrary.viewModel.CoreViewModel;
import rs.torsalix.userapp.R;

public class ValidateCheckingAccount  extends ValidationRule {
    private final boolean mRequired;
    private final int mMaxLength;
    /**
     * Empty selects the fixed mRequired; a name switches to the reflected flag, which is read
     * again on each Validate call.
     */
    private String mPropertyFlagName = "";

    public ValidateCheckingAccount(String propertyName, int displayNameId , int maxLength, boolean required) {
        super(propertyName, displayNameId, 1);
        mMaxLength = maxLength;
        mRequired = required;
    }
    public ValidateCheckingAccount(String propertyName, String propertyFlagName, int displayNameId , int maxLength) {
        super(propertyName, displayNameId, 1);
        mMaxLength = maxLength;
        mRequired = false;
        mPropertyFlagName = propertyFlagName;
    }

    @Override
    public boolean Validate(CoreViewModel instance, String propertyValue, Context context) {
        boolean required = mRequired;
        if(!mPropertyFlagName.isEmpty()) {
            try {
                String propertyFlagValue = ReflectionHelper.GetFieldValue(instance, mPropertyFlagName).toString();
                required = Boolean.parseBoolean(propertyFlagValue);
            } catch (Exception ex) {
                ex.printStackTrace();
                mError.setErrorMessage(String.format("%s: %s", context.getString(mDisplayNameId), ex.getLocalizedMessage()));
                return false;
            }
        }
        if(propertyValue == null || propertyValue.isEmpty()) {
            if(required) {
                mError.setErrorMessage(String.format(context.getString(R.string.msg_field_required_error), context.getString(mDisplayNameId)));
                return false;
            } else {
                return true;
            }
        }
        // Length is measured on the hyphenated text, so the hyphens count toward mMaxLength.
        if(mMaxLength > 0 && propertyValue.length() > mMaxLength) {
            mError.setErrorMessage(String.format(context.getString(R.string.msg_field_max_char_error), context.getString(mDisplayNameId), mMaxLength));
            return false;
        }
        if(!validateCheckingAccount(propertyValue)) {
            mError.setErrorMessage(String.format(context.getString(R.string.msg_field_invalid_format_error), context.getString(mDisplayNameId), propertyValue));
            return false;
        }
        return true;
    }

    public static boolean validateCheckingAccount(String caStr) {
        // Check the current account number is in the correct format, using REGEX
        if(!Pattern.matches("^[0-9]{3}-[0-9]{1,13}-[0-9]{2}$", caStr)) return false;
        // The regex guarantees three all-digit parts, with at most 16 digits once joined, so the
        // split and the parses below fit in long and cannot throw.
        String[] parts = caStr.split("-");
        // Create a string with just the podracun and racunbroj parts
        String tempAccNum = parts[0] + String.format("%013d", Long.parseLong(parts[1]));
        // Pick the last two digits
        int lastTwoDigits = Integer.parseInt(parts[2]);
        // convert to long for calculation
        long longAccNum = Long.parseLong(tempAccNum);
        // modulo 97 and subtract to 98
        long modulo97 = 98-((longAccNum*100)%97);
        // The middle part is zero-padded to 13 digits, so 000-1-95 and 000-0000000000001-95 give
        // the same number. For example, 1 * 100 = 100, 100 % 97 = 3 and 98 - 3 = 95, so the check
        // digits must be 95. Results run from 2 to 98, and a 16-digit number multiplied by 100
        // still fits in long.
        return modulo97 == lastTwoDigits;
    }

}
