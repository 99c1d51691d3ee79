/*
 * Validates shipment content text chosen from a list, extending the text-plus-id check with an
 * optional enable flag on the model. The text must pass the empty and length tests, and the id
 * field must hold a non-zero integer. After that, a non-empty propertyEnableName requires the
 * named field to read as true. Otherwise the content is rejected with a message that names the
 * value and refers to the call center.
 */
package validationRules;

import android.content.Context;

import rs.torsalix.corelibrary.utils.ReflectionHelper;
import rs.torsalix.corelibrary.validationRules.ValidationRule;
import rs.torsalix.corelibrary.viewModel.CoreViewModel;
import rs.torsalix.userapp.R;

public class ValidateShipmentContent extends ValidationRule {

    private final int mMaxLength;
    private final String mPropertyIdName;
    /**
     * An empty name turns the enable check off.
     */
    private final String mPropertyEnableName;

    public ValidateShipmentContent(String propertyValue, String propertyIdName, String propertyEnableName, int displayName, int maxLength) {
        super(propertyValue, displayName, 1);
        this.mMaxLength = maxLength;
        this.mPropertyIdName = propertyIdName;
        this.mPropertyEnableName = propertyEnableName;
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
                Object propertyAsString = ReflectionHelper.GetFieldValue(model, mPropertyIdName);
                // Null or a parsed value of 0 means nothing was picked. A non-numeric id throws
                // and is reported through the catch block.
                if (propertyAsString == null || Integer.parseInt(propertyAsString.toString()) == 0) {
                    this.mError.setErrorMessage(String.format(context.getString(R.string.msg_error_pick_from_list), context.getString(this.mDisplayNameId)));
                    return false;
                } else {
                    if (!this.mPropertyEnableName.isEmpty()) {
                        Object propertyEnableAsString = ReflectionHelper.GetFieldValue(model, mPropertyEnableName);
                        // Only a field whose text is "true" ignoring case enables the content;
                        // null, "false" or any other text rejects it. The call-center label is
                        // lowercased before it is inserted into the message.
                        if (propertyEnableAsString == null || !Boolean.parseBoolean(propertyEnableAsString.toString())) {
                            this.mError.setErrorMessage(String.format(context.getString(R.string.txt_msg_error_shipment_content), value, context.getString(R.string.txt_contact_call_center).toLowerCase()));
                            return false;
                        }
                    }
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
