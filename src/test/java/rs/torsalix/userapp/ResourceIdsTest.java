/*
 * Resolves fixed ids from the app's, the core library's and the RecyclerView library's R classes
 * back to entry names through the application's resources. If an id shifted, it would name a
 * different resource and fail here.
 */
package rs.torsalix.userapp;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The committed R classes keep their ids: public.xml pins each defined name to them. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void committedIdsNameTheirResources() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        assertEquals("txt_save", resources.getResourceEntryName(R.string.txt_save));
        assertEquals("activity_main", resources.getResourceEntryName(R.layout.activity_main));
        // The entry name of a style keeps its dot, even though the R field spells it with an
        // underscore.
        assertEquals("AppTheme.NoActionBar", resources.getResourceEntryName(R.style.AppTheme_NoActionBar));
        assertEquals("AutoDropDown", resources.getResourceEntryName(rs.torsalix.corelibrary.R.attr.AutoDropDown));
        assertEquals("item_touch_helper_previous_elevation",
                resources.getResourceEntryName(androidx.recyclerview.R.id.item_touch_helper_previous_elevation));
    }
}
