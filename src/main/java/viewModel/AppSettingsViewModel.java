/*
 * Holds the app-wide settings as one shared, data-bound view model: language choice, how many days
 * before auto-delete, sync days, a call counter and a URL-change switch. getInstance creates the
 * single instance, whose constructor calls load; load reads the device locales and the stored
 * preferences, then calls save. The bindable setters raise change events for the UI, and the two
 * numeric setters also refresh their error text. Values change only in memory until save writes
 * every field back to the same preferences file, so callers must call save after editing.
 */
package viewModel;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.LocaleList;

import androidx.databinding.Bindable;

import rs.torsalix.corelibrary.base.ICache;
import rs.torsalix.corelibrary.viewModel.CoreViewModel;
import rs.torsalix.userapp.BR;
import rs.torsalix.userapp.R;

import validationRules.RequiredNumericField;

/**
 * The id passed to clear is ignored, so any value, including an empty string, resets the same
 * defaults.
 */
public class AppSettingsViewModel extends CoreViewModel implements ICache {

    /**
     * Name of the preferences file; load and save both open it with mode 0, Context.MODE_PRIVATE,
     * so they read and write the same store.
     */
    private static final String SETTINGS = "Torsalix.AppSettingsViewModel";

    /**
     * Defaults used both by clear and as fallbacks in load when a key has never been stored.
     */
    public static final int APP_SETTINGS_VALUE_SYNC_DAYS = 1;
    public static final int APP_SETTINGS_VALUE_DATA_AUTO_DELETE = 30;

    private static final String APP_SETTINGS_IS_ENGLISH = "IsEnglish";
    private static final String APP_SETTINGS_IS_SERBIAN_CYRLIC = "IsSerbianCyrlic";
    private static final String APP_SETTINGS_IS_SERBIAN_LATIN = "IsSerbianLatin";
    private static final String APP_SETTINGS_DATA_AUTO_DELETE = "PreCallsAutoDeleteDayNumber";
    private static final String APP_SETTINGS_SYNC_DAYS = "SyncDays";
    private static final String APP_SETTINGS_CALLS_COUNT = "CallsCount";
    private static final String APP_SETTINGS_URL_CHANGE = "UrlChange";
    /**
     * Key whose stored true marks that the one-time reset in load has already run; removing it
     * from storage makes the next load reset the settings again.
     */
    private static final String APP_SETTINGS_ONE_TIME_UPDATE = "Update_31";

    private String AppVersion;
    private boolean OneTimeUpdateFlag;
    private boolean LanguageEnabled;
    private boolean SerbianEnabled;
    private boolean UrlChangeEnabled;
    private boolean English;
    private boolean SerbianLatin;
    private boolean SerbianCyrilic;
    private int PreCallsAutoDeleteDayNumber;
    private int SyncDays;
    private int CallsCount;
    private Context mContext;
    /**
     * Shared by every caller of getInstance; it is created once and never replaced.
     */
    private static AppSettingsViewModel instance;

    static {
        // The rule is registered once per class, under the same property name that
        // setPreCallsAutoDeleteDayNumber notifies and getErrorPrecallsAutoDeleteDayNumber looks
        // up, so these three strings must stay identical.
        RequiredNumericField value = new RequiredNumericField("PreCallsAutoDeleteDayNumber", R.string.txt_auto_delete_day_number, 365L, 1L);
        CoreViewModel.addValidationRule(AppSettingsViewModel.class, value);
    }

    /**
     * Locking on the class object stops two threads from both seeing a null instance and each
     * building one.
     */
    public static AppSettingsViewModel getInstance(Context context) {
        synchronized (AppSettingsViewModel.class) {
            if (instance == null) {
                instance = new AppSettingsViewModel(context);
            } else {
                // Later callers do not build a new instance; they only swap in their context, and
                // load and save then open preferences through that last context.
                instance.mContext = context;
            }

            return instance;
        }
    }

    private AppSettingsViewModel(Context context) {
        super(context);
        // mContext must be set before load, because load opens the preferences through it.
        mContext = context;
        load();
    }

    /**
     * Resets the language to Serbian Latin, auto-delete to 30 days and sync to 1 day; CallsCount,
     * UrlChangeEnabled and the one-time flag keep their current values.
     */
    public void clear(Object id) {
        setEnglish(false);
        setSerbianLatin(true);
        setSerbianCyrilic(false);
        setPreCallsAutoDeleteDayNumber(APP_SETTINGS_VALUE_DATA_AUTO_DELETE);
        setSyncDays(APP_SETTINGS_VALUE_SYNC_DAYS);
    }

    public void load() {
        int languageCount = 0;

        AppVersion = "b 0.0.69" + "(" + 13 + ")";
        LanguageEnabled = false;
        SerbianEnabled = false;
        LocaleList languageList = LocaleList.getDefault();

        // Each locale whose text contains "en" or "sr" adds one to the count. For example, a
        // device list of en_US and sr_RS gives 2, enabling both flags; en_US with en_GB also gives
        // 2, but SerbianEnabled stays false.
        for(int i = 0; i < languageList.size(); ++i) {
            String language = languageList.get(i).toString();
            if (language.contains("en")) {
                ++languageCount;
            }

            if (language.contains("sr")) {
                ++languageCount;
                SerbianEnabled = true;
            }
        }

        if (languageCount >= 2) {
            LanguageEnabled = true;
        }

        SharedPreferences preferences = mContext.getSharedPreferences(SETTINGS, 0);
        // The stored language flags are read only when a language choice is possible; with a
        // single Serbian locale only the two Serbian flags are loaded, and otherwise all three
        // keep their current values.
        if (LanguageEnabled) {
            setEnglish(preferences.getBoolean(APP_SETTINGS_IS_ENGLISH, false));
            setSerbianLatin(preferences.getBoolean(APP_SETTINGS_IS_SERBIAN_LATIN, true));
            setSerbianCyrilic(preferences.getBoolean(APP_SETTINGS_IS_SERBIAN_CYRLIC, false));
        } else if (SerbianEnabled) {
            setSerbianLatin(preferences.getBoolean(APP_SETTINGS_IS_SERBIAN_LATIN, true));
            setSerbianCyrilic(preferences.getBoolean(APP_SETTINGS_IS_SERBIAN_CYRLIC, false));
        }

        setPreCallsAutoDeleteDayNumber(preferences.getInt(APP_SETTINGS_DATA_AUTO_DELETE, APP_SETTINGS_VALUE_DATA_AUTO_DELETE));
        setSyncDays(preferences.getInt(APP_SETTINGS_SYNC_DAYS, APP_SETTINGS_VALUE_SYNC_DAYS));

        setCallsCount(preferences.getInt(APP_SETTINGS_CALLS_COUNT, 0));
        setUrlChangeEnabled(preferences.getBoolean(APP_SETTINGS_URL_CHANGE, false));

        OneTimeUpdateFlag = preferences.getBoolean(APP_SETTINGS_ONE_TIME_UPDATE, false);
        // On the first load without the flag, clear overwrites the language and day values just
        // read, and save stores them together with the flag, so the reset happens only once per
        // preferences file.
        if (!OneTimeUpdateFlag) {
            this.clear("");
            OneTimeUpdateFlag = true;
            this.save();
        }
    }

    public void save() {
        SharedPreferences preferences = mContext.getSharedPreferences(SETTINGS, 0);
        SharedPreferences.Editor editor = preferences.edit();

        editor.putBoolean(APP_SETTINGS_IS_ENGLISH, English);
        editor.putBoolean(APP_SETTINGS_IS_SERBIAN_LATIN, SerbianLatin);
        editor.putBoolean(APP_SETTINGS_IS_SERBIAN_CYRLIC, SerbianCyrilic);
        editor.putInt(APP_SETTINGS_DATA_AUTO_DELETE, PreCallsAutoDeleteDayNumber);
        editor.putInt(APP_SETTINGS_SYNC_DAYS, SyncDays);
        editor.putInt(APP_SETTINGS_CALLS_COUNT, CallsCount);
        editor.putBoolean(APP_SETTINGS_URL_CHANGE, UrlChangeEnabled);
        editor.putBoolean(APP_SETTINGS_ONE_TIME_UPDATE, OneTimeUpdateFlag);

        // apply commits the edits to memory at once and writes them to disk in the background, so
        // save returns before the file is written.
        editor.apply();
    }

    /**
     * The flags are checked in a fixed order, English, then Latin, then Cyrillic, because nothing
     * here keeps them mutually exclusive; when all three are false the result is an empty string.
     */
    public String getLocale() {
        if(isEnglish()) {
            return "en";
        } else if (isSerbianLatin()) {
            return "sr";
        } else if (isSerbianCyrilic()) {
            return "cyr";
        } else {
            return "";
        }
    }

    @Bindable
    public boolean isEnglish() {
        return English;
    }

    public void setEnglish(boolean value) {
        English = value;
        notifyPropertyChanged(BR.english);
    }

    @Bindable
    public boolean isSerbianLatin() {
        return SerbianLatin;
    }

    public void setSerbianLatin(boolean value) {
        SerbianLatin = value;
        notifyPropertyChanged(BR.serbianLatin);
    }

    @Bindable
    public boolean isSerbianCyrilic() {
        return SerbianCyrilic;
    }

    public void setSerbianCyrilic(boolean value) {
        SerbianCyrilic = value;
        notifyPropertyChanged(BR.serbianCyrilic);
    }

    @Bindable
    public String getErrorPrecallsAutoDeleteDayNumber() {
        return this.getError("PreCallsAutoDeleteDayNumber");
    }

    @Bindable
    public int getPreCallsAutoDeleteDayNumber() {
        return PreCallsAutoDeleteDayNumber;
    }

    /**
     * The first notification passes the property name so it can be matched to the validation rule;
     * the second refreshes the bound error text that depends on the new value.
     */
    public void setPreCallsAutoDeleteDayNumber(int value) {
        PreCallsAutoDeleteDayNumber = value;
        notifyPropertyChanged("PreCallsAutoDeleteDayNumber", BR.preCallsAutoDeleteDayNumber);
        notifyPropertyChanged(BR.errorPrecallsAutoDeleteDayNumber);
    }

    @Bindable
    public String getErrorSyncDays() {
        return this.getError("SyncDays");
    }

    @Bindable
    public int getSyncDays() {
        return SyncDays;
    }

    public void setSyncDays(int value) {
        SyncDays = value;
        notifyPropertyChanged("SyncDays", BR.syncDays);
        notifyPropertyChanged(BR.errorSyncDays);
    }

    public String getAppVersion() {
        return AppVersion;
    }

    private void setCallsCount(int value) {
        this.CallsCount = value;
    }

    public int getCallsCount() {
        return CallsCount;
    }

    /**
     * The increase stays in memory and is lost unless save is called before the instance is next
     * loaded.
     */
    public void incrementCallsCount() {
        this.CallsCount++;
    }

    public boolean isLanguageEnabled() {
        return LanguageEnabled;
    }

    public boolean isSerbianEnabled() {
        return SerbianEnabled;
    }

    public boolean isUrlChangeEnabled() {
        return UrlChangeEnabled;
    }

    public void setUrlChangeEnabled(boolean value) {
        UrlChangeEnabled = value;
    }
}
