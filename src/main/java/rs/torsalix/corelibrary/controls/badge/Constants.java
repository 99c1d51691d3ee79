/*
 * Default badge typeface and colour.
 */
package rs.torsalix.corelibrary.controls.badge;

import android.graphics.Color;
import android.graphics.Typeface;

/**
 * Defaults of the badge attributes.
 */
public class Constants
{
    public static final Typeface DEFAULT_FONT = Typeface.DEFAULT;
    public static final int DEFAULT_BADGE_COLOR = Color.RED;
}
