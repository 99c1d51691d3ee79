/*
 * Rejects a call whose Pu and R details duplicate each other. Validate casts the view model to
 * CallViewModel, stores the message from the static validate in mError, and passes only when that
 * message is empty.
 */
package validationRules;

import android.content.Context;

import rs.torsalix.corelibrary.validationRules.ValidationRule;
import rs.torsalix.corelibrary.viewModel.CoreViewModel;
import rs.torsalix.userapp.R;

import viewModel.CallViewModel;

public class CallDuplicatesValidation extends ValidationRule {
    public CallDuplicatesValidation(String propertyName, int displayNameId, int severityType) {
        super(propertyName, displayNameId, severityType);
    }

    @Override
    protected boolean Validate(CoreViewModel instance, String propertyValue, Context context) {
        // Registering this rule on any other view model type throws ClassCastException here.
        CallViewModel vmInstance = (CallViewModel)instance;
        mError.setErrorMessage(validate(vmInstance, context));
        return mError.getErrorMessage().isEmpty();
    }

    public static String validate(CallViewModel vmInstance, Context context) {
        // The first matching check wins. Equal street name and street number (ignoring case) plus
        // equal town ID give the address error; otherwise equal contact name and phone give the
        // contact error; otherwise an equal phone alone gives the phone error. For example,
        // different names with phones "060" and "060" give the phone error.
        if(   vmInstance.getPuStreetName().equalsIgnoreCase(vmInstance.getRStreetName()) &&
              vmInstance.getPuStreetNumber().equalsIgnoreCase(vmInstance.getRStreetNumber()) &&
              vmInstance.getPuTownID() == vmInstance.getRTownID() )
        {
            return context.getString(R.string.txt_message_error_call_address);
        }
        else if(vmInstance.getPuCName().equalsIgnoreCase(vmInstance.getRCName()) &&
                vmInstance.getPuCPhone().equalsIgnoreCase(vmInstance.getRCPhone()))
        {
            return context.getString(R.string.txt_message_error_call_contact);
        }
        else if(vmInstance.getPuCPhone().equalsIgnoreCase(vmInstance.getRCPhone()))
        {
            return context.getString(R.string.txt_message_error_call_phone);
        }
        else
        {
            return "";
        }
    }
}
