/*
 * Checks that the language flags saved through the settings view model decide the text the app
 * resources return. Each case saves one flag combination, reloads localization and reads the
 * save-button label.
 */
package helper;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rs.torsalix.userapp.R;
import viewModel.AppSettingsViewModel;

/**
 * The language chosen in the app settings (English, Serbian Latin, Serbian Cyrillic) changes the
 * text that getString returns once LanguageHelper.loadLocalization applies it.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageHelperTest {

    @Test
    public void savedLanguageChangesShownText() {
        Context context = RuntimeEnvironment.getApplication();

        assertEquals("Save", textAfterChoosing(context, true, false, false));
        assertEquals("Sačuvaj", textAfterChoosing(context, false, true, false));
        assertEquals("Сачувај", textAfterChoosing(context, false, false, true));
    }

    private static String textAfterChoosing(Context context, boolean english, boolean latin, boolean cyrillic) {
        // getInstance hands back a shared settings object, so each call overwrites the flags the
        // previous case saved. All three setters run every time, which leaves exactly one flag
        // true in each of the three cases.
        AppSettingsViewModel settings = AppSettingsViewModel.getInstance(context);
        settings.setEnglish(english);
        settings.setSerbianLatin(latin);
        settings.setSerbianCyrilic(cyrillic);
        // The flags are saved before loadLocalization runs; the test relies on this order for the
        // helper to pick up the new choice.
        settings.save();

        LanguageHelper.loadLocalization(context);
        return context.getString(R.string.txt_save);
    }
}
