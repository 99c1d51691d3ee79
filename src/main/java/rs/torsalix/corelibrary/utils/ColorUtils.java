/*
 * Resolves a theme attribute against the context's theme, following references, and returns the
 * resource id it ends at, which can be 0 when it does not resolve to a resource.
 */
package rs.torsalix.corelibrary.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

public class ColorUtils {
    public static int getThemeColorResourceId(Context context, int colorAttr) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(colorAttr, typedValue, true);
        return typedValue.resourceId;
    }
}
