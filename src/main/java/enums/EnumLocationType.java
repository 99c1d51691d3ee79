/*
 * Turns a location type code into a localised label, a list icon and a map marker icon. Each
 * method switches over the same three codes, and anything else falls to a shared default. getName
 * applies the language from the app settings before reading the string.
 */
package enums;

import android.content.Context;

import helper.LanguageHelper;

import rs.torsalix.userapp.R;

/**
 * LocationType values of the Locations table (stored as text). NONE and unknown values get the
 * generic location icon and the empty label.
 */
public class EnumLocationType {

    /**
     * NONE has no case of its own and reaches the default branch in every method.
     */
    public static final int NONE = 0;
    public static final int CENTRE = 1;
    public static final int DISPENSER = 2;
    public static final int PACKAGE_SHOP = 3;

    public static String getName(int locationType, Context context) {
        // Runs before getString so the label comes in the language set in the app settings, not
        // the system's.
        LanguageHelper.loadLocalization(context);
        switch (locationType) {
            case CENTRE:
                return context.getString(R.string.txt_regional_center);
            case DISPENSER:
                return context.getString(R.string.txt_dispenser);
            case PACKAGE_SHOP:
                return context.getString(R.string.txt_package_shop);
            default:
                return context.getString(R.string.txt_empty);
        }
    }

    /**
     * Example: 2 gives ic_location_dispenser; 0 or 7 give ic_mbn_location.
     */
    public static int getImageLocationType(int locationType) {
        switch (locationType) {
            case CENTRE:
                return R.drawable.ic_location_centre;
            case DISPENSER:
                return R.drawable.ic_location_dispenser;
            case PACKAGE_SHOP:
                return R.drawable.ic_location_package_shop;
            default:
                return R.drawable.ic_mbn_location;
        }
    }

    /**
     * Map markers; BitmapDescriptorFactory.fromResource needs bitmap drawables.
     */
    public static int getImageMapLocationType(int locationType) {
        switch (locationType) {
            case CENTRE:
                return R.drawable.ic_map_centre;
            case DISPENSER:
                return R.drawable.ic_map_dispenser;
            case PACKAGE_SHOP:
                return R.drawable.ic_map_package_shop;
            default:
                // Same fallback drawable as the list icon.
                return R.drawable.ic_mbn_location;
        }
    }
}
