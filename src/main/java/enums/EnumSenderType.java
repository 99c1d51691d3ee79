/*
 * String constants for sender roles, plus a lookup that returns their localized labels.
 */
package enums;

import android.content.Context;

import helper.LanguageHelper;

import rs.torsalix.userapp.R;

public class EnumSenderType {
    public static final String NONE = "NONE";
    public static final String ORDERER = "SENDER";
    public static final String PICKUP = "PICKUP";
    public static final String RECIPIENT = "RECIPIENT";

    /**
     * Matches on string content, and ORDERER holds "SENDER", so callers must pass "SENDER".
     * Unknown strings give txt_none, while a null argument makes the string switch throw a
     * NullPointerException.
     */
    public static String GetName(String senderType, Context context) {
        LanguageHelper.loadLocalization(context);
        switch (senderType) {
            case ORDERER: {
                return context.getString(R.string.txt_orderer);
            }
            case PICKUP: {
                return context.getString(R.string.txt_pickup);
            }
            case RECIPIENT: {
                return context.getString(R.string.txt_recipient);
            }
            default: {
                return context.getString(R.string.txt_none);
            }
        }
    }
}
