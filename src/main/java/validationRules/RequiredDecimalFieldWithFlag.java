/*
 * Applies the inherited decimal checks only when a view-model field, named by propertyFlagName and
 * read by reflection, holds true; otherwise any value passes.
 */
package validationRules;

import android.content.Context;

import java.math.BigDecimal;

import rs.torsalix.corelibrary.utils.ReflectionHelper;
import rs.torsalix.corelibrary.viewModel.CoreViewModel;

public class RequiredDecimalFieldWithFlag extends RequiredDecimalField {
    private final String mPropertyFlagName;

    public RequiredDecimalFieldWithFlag(String propertyName, String propertyFlagName, int displayNameId, BigDecimal minValue, BigDecimal maxValue, int numDecimalPlaces) {
        super(propertyName, displayNameId, minValue,maxValue,numDecimalPlaces);
        mPropertyFlagName = propertyFlagName;
    }

    @Override
    protected boolean Validate(CoreViewModel instance, String propertyValue, Context context) {
        try {
            // The field's text goes through parseBoolean, so only "true" in any letter case
            // enables the checks. A null field value throws on toString and ends in the catch.
            boolean flag = Boolean.parseBoolean(ReflectionHelper.GetFieldValue(instance, mPropertyFlagName).toString());
            if(flag) {
                return super.Validate(instance, propertyValue, context);
            } else {
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // A failed flag lookup fails the rule and reports the field name with the exception
            // message.
            mError.setErrorMessage(String.format("%s: %s", context.getString(mDisplayNameId), ex.getLocalizedMessage()));
            return false;
        }
    }
}
