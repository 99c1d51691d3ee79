package helper;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import viewModel.AppSettingsViewModel;

/**
 * Applies the language chosen in the app settings: "en" English, "sr" Serbian Latin (values-b+sr+Latn),
 * "cyr" Serbian Cyrillic (values-sr). With no choice the resources are left as they are.
 */
public class LanguageHelper {

    public static void loadLocalization(Context context) {
        Context appContext = context.getApplicationContext();
        Locale locale;
        switch (AppSettingsViewModel.getInstance(appContext).getLocale()) {
            case "en":
                locale = Locale.ENGLISH;
                break;
            case "sr":
                locale = Locale.forLanguageTag("sr-Latn");
                break;
            case "cyr":
                locale = new Locale("sr");
                break;
            default:
                return;
        }

        Locale.setDefault(locale);
        // An activity and the application hold separate Resources, so both are updated in place.
        updateResources(context.getResources(), locale);
        updateResources(appContext.getResources(), locale);
    }

    private static void updateResources(Resources resources, Locale locale) {
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
