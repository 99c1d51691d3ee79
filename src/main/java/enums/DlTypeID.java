/*
 * Int type codes plus GetName, which turns a code into a localized label.
 */
package enums;

import android.content.Context;

import helper.LanguageHelper;

import rs.torsalix.userapp.R;

public class DlTypeID {

    public static final int NONE = 0;
    public static final int DANAS_ZA_DANAS = 1;
    public static final int DANAS_ZA_SUTRA = 2;

    /**
     * Loads localization before getString so the label comes out in the selected language. Any
     * code other than 1 or 2, including NONE, returns txt_empty.
     */
    public static String GetName(int dlTypeID, Context context) {
        LanguageHelper.loadLocalization(context);
        switch (dlTypeID) {
            case DANAS_ZA_DANAS: {
                return context.getString(R.string.txt_service_for_today);
            }
            case DANAS_ZA_SUTRA: {
                return context.getString(R.string.txt_service_for_tommorow);
            }
            default: {
                return context.getString(R.string.txt_empty);
            }
        }
    }

}
