/*
 * Base for rules that check one field of a CoreViewModel: ValidateRule reads the field by name
 * through ReflectionHelper, passes its string form to the subclass's Validate, writes back any
 * value the subclass put into mConvertedValue, and records the outcome in mError. Each rule owns
 * one ValidationError whose severity is 0 after a pass and mSeverityType otherwise.
 */
package rs.torsalix.corelibrary.validationRules;

import android.content.Context;

import java.io.Serializable;

import rs.torsalix.corelibrary.R;
import rs.torsalix.corelibrary.utils.ReflectionHelper;
import rs.torsalix.corelibrary.viewModel.CoreViewModel;

public abstract class ValidationRule implements Serializable
{
    protected int mSeverityType;
    protected ValidationError mError;

    protected String mPropertyName;
    protected String mConvertedValue;
    public String getmPropertyName(){return mPropertyName;}

    /**
     * String resource id of the field's display name, inserted into error messages.
     */
    protected int mDisplayNameId;

    public ValidationError getmError(){return mError;}
    protected ValidationRule(String propertyName, int displayNameId, int severityType)
    {
        mPropertyName = propertyName;
        mDisplayNameId = displayNameId;
        mSeverityType = severityType;

        mConvertedValue = "";
        mError = new ValidationError();
        mError.setSeverityType(mSeverityType);
    }

    protected abstract boolean Validate(CoreViewModel viewModel, String input, Context context);

	public boolean ValidateRule(CoreViewModel viewModel)
	{
		Context context = viewModel.mContext;
        boolean result = false;
        try
        {
            Object fieldValue = ReflectionHelper.GetFieldValue(viewModel, mPropertyName);
            // A null field fails with the null-field message; the finally block still sets the
            // failing severity.
            if (fieldValue == null)
            {
                mError.setErrorMessage(String.format(context.getString(R.string.msg_field_null_error), context.getString(mDisplayNameId)));
                return false;
            }

            String validateValue = fieldValue.toString();
            // Reset before each call so an unchanged value is not written back.
            mConvertedValue = validateValue;
            result = Validate(viewModel, validateValue, context);

            // Validate may normalize the value; write it back to the model
            if (!mConvertedValue.equals(validateValue))
                ReflectionHelper.SetFieldValue(viewModel, mPropertyName, mConvertedValue);

            if (result)
                mError.setSeverityType(0);
            else
            	mError.setSeverityType(mSeverityType);

            return result;
        }
        catch (Exception ex)
        {
            // The message includes the exception's message; result keeps whatever Validate
            // returned before the exception, false if it was not reached.
            mError.setErrorMessage(String.format(context.getString(R.string.msg_field_validate_exception_error), context.getString(mDisplayNameId), ex.getMessage()));
            return result;
        }
        finally
        {
	        // Runs on every exit, including the null and exception paths, so the severity always
	        // matches the returned result.
	        if(result)
            {
                mError.setSeverityType(0);
            }
            else
            {
                mError.setSeverityType(mSeverityType);
            }
        }
	}
}
