/*
 * Holds the service endpoint choice and three network timeout values as one shared, bindable
 * instance, loaded from and saved to a private SharedPreferences file. getInstance creates the
 * object once, and the constructor then calls load, which pushes every stored value through the
 * public setters so bindings and error texts refresh. Three boolean flags select the endpoint, and
 * getUrl resolves them in a fixed order to a single base address. Validation rules are registered
 * per class and looked up by the same string keys that the setters and error getters pass, so
 * renaming a field means changing all of them.
 */
package viewModel;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.databinding.Bindable;

import rs.torsalix.corelibrary.base.ICache;
import rs.torsalix.corelibrary.viewModel.CoreViewModel;
import rs.torsalix.userapp.BR;
import rs.torsalix.userapp.R;

import validationRules.RequiredNumericField;
import validationRules.ValidateUrlWithFlag;

public class ServiceUrlViewModel extends CoreViewModel implements ICache {

    /**
     * Name of the SharedPreferences file that both load and save open; changing it means
     * previously stored settings are no longer read.
     */
    private static final String SETTINGS = "Torsalix.ServiceUrlViewModel";

    private static final String SERVICE_URL_SETTINGS_IS_PRODUCTION = "PRODUCTION";
    private static final String SERVICE_URL_SETTINGS_IS_DEBUG = "DEBUG";
    private static final String SERVICE_URL_SETTINGS_IS_OTHER = "OTHER";
    private static final String SERVICE_URL_SETTINGS_URL_OTHER = "URL_OTHER";
    private static final String SERVICE_URL_SETTINGS_CONNECT_TIMEOUT_SEC = "CONNECT_TIMEOUT_SEC";
    private static final String SERVICE_URL_WRITE_TIMEOUT_SEC = "WRITE_TIMEOUT_SEC";
    private static final String SERVICE_URL_READ_TIMEOUT_SEC = "READ_TIMEOUT_SEC";

    /**
     * Fallbacks that load uses when a key is missing, so on first run connect is 5, write is 30
     * and read is 10.
     */
    private static final int CONNECT_TIMEOUT_SEC = 5;
    private static final int WRITE_TIMEOUT_SEC = 30;
    private static final int READ_TIMEOUT_SEC = 10;

    public static final String BASE_URL_PRODUCTION = "https://api.example:20006/Android/";
    public static final String BASE_URL_DEBUG = "http://dev.example:20005/Android/";

    /**
     * The single shared instance, created lazily in getInstance.
     */
    private static ServiceUrlViewModel instance;

    private Context mContext;

    private boolean isProduction;
    private boolean isDebug;
    private boolean isOther;
    private String otherUrl;
    private int ConnectTimeout;
    private int WriteTimeout;
    private int ReadTimeout;

    /**
     * Creation and context replacement happen under a lock on AppSettingsViewModel.class, so
     * concurrent first calls build only one instance. A later call keeps the loaded values but
     * swaps in the caller's context, which load and save then use.
     */
    public static ServiceUrlViewModel getInstance(Context mContext) throws ClassNotFoundException {
        synchronized (AppSettingsViewModel.class) {
            if (instance == null) {
                instance = new ServiceUrlViewModel(mContext);
            } else {
                instance.mContext = mContext;
            }
        }

        return instance;
    }

    private ServiceUrlViewModel(Context context) throws ClassNotFoundException {
        super(context);

        this.mContext = context;
        load();
    }

    static {
        // Rules are keyed by field name. The URL rule is also tied to the isOther flag by name,
        // and each timeout rule names its own field and label resource.
        addValidationRule(ServiceUrlViewModel.class,
                new ValidateUrlWithFlag("otherUrl", "isOther", R.string.txt_service_url, 50));

        addValidationRule(ServiceUrlViewModel.class, new RequiredNumericField("ConnectTimeout", R.string.txt_open_connection_timeout, 1000L, 1L));
        addValidationRule(ServiceUrlViewModel.class, new RequiredNumericField("ReadTimeout", R.string.txt_connection_read_timeout, 1000L, 1L));
        addValidationRule(ServiceUrlViewModel.class, new RequiredNumericField("WriteTimeout", R.string.txt_connection_write_timeout, 1000L, 1L));
    }

    @Override
    public void clear(Object o) {

    }


    /**
     * Each of the three flag setters also blanks otherUrl, so changing any endpoint choice
     * discards a typed custom address. This setter does not change the other two flags.
     */
    public void setProduction(boolean production) {
        isProduction = production;
        notifyPropertyChanged("isProduction", BR.production);
        setOtherUrl("");
    }

    public void setDebug(boolean debug) {
        isDebug = debug;
        notifyPropertyChanged("isDebug", BR.debug);
        setOtherUrl("");
    }

    public void setOther(boolean other) {
        isOther = other;
        notifyPropertyChanged("isOther", BR.other);
        setOtherUrl("");
    }

    /**
     * Raises both the value notification and the error-text notification, so a bound error message
     * is re-evaluated against the new text.
     */
    public void setOtherUrl(String otherUrl) {
        this.otherUrl = otherUrl;
        notifyPropertyChanged("otherUrl", BR.otherUrl);
        notifyPropertyChanged(BR.errorOtherUrl);
    }

    public void setConnectTimeout(int connectTimeout) {
        ConnectTimeout = connectTimeout;
        notifyPropertyChanged("ConnectTimeout", BR.connectTimeout);
        notifyPropertyChanged(BR.errorConnectTimeout);
    }

    public void setWriteTimeout(int writeTimeout) {
        WriteTimeout = writeTimeout;
        notifyPropertyChanged("WriteTimeout", BR.writeTimeout);
        notifyPropertyChanged(BR.errorWriteTimeout);
    }

    public void setReadTimeout(int readTimeout) {
        ReadTimeout = readTimeout;
        notifyPropertyChanged("ReadTimeout", BR.readTimeout);
        notifyPropertyChanged(BR.errorReadTimeout);
    }

    @Bindable
    public boolean isProduction() {
        return isProduction;
    }

    @Bindable
    public boolean isDebug() {
        return isDebug;
    }

    @Bindable
    public boolean isOther() {
        return isOther;
    }

    @Bindable
    public String getErrorOtherUrl() {
        return getError("otherUrl");
    }

    @Bindable
    public String getOtherUrl() {
        return otherUrl;
    }

    /**
     * Resolves the flags in order: production wins over debug, and the custom otherUrl is returned
     * only when both are false. For example, production false and debug true yields BASE_URL_DEBUG
     * regardless of isOther.
     */
    public String getUrl() {
        if (isProduction()) {
            return BASE_URL_PRODUCTION;
        } else if (isDebug()) {
            return BASE_URL_DEBUG;
        }

        return getOtherUrl();
    }

    @Bindable
    public String getErrorConnectTimeout() {
        return getError("ConnectTimeout");
    }

    @Bindable
    public int getConnectTimeout() {
        return ConnectTimeout;
    }

    @Bindable
    public String getErrorWriteTimeout() {
        return getError("WriteTimeout");
    }

    @Bindable
    public int getWriteTimeout() {
        return WriteTimeout;
    }

    @Bindable
    public String getErrorReadTimeout() {
        return getError("ReadTimeout");
    }

    @Bindable
    public int getReadTimeout() {
        return ReadTimeout;
    }

    @Override
    public void load() throws ClassNotFoundException {
        SharedPreferences preferences = mContext.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);

        // The flags are applied before the stored custom URL because each flag setter blanks
        // otherUrl, and reading the URL first would wipe it. With no stored data, production
        // becomes true and the URL empty.
        setProduction(preferences.getBoolean(SERVICE_URL_SETTINGS_IS_PRODUCTION, true));
        setDebug(preferences.getBoolean(SERVICE_URL_SETTINGS_IS_DEBUG, false));
        setOther(preferences.getBoolean(SERVICE_URL_SETTINGS_IS_OTHER, false));
        setOtherUrl(preferences.getString(SERVICE_URL_SETTINGS_URL_OTHER, ""));
        setConnectTimeout(preferences.getInt(SERVICE_URL_SETTINGS_CONNECT_TIMEOUT_SEC, CONNECT_TIMEOUT_SEC));
        setWriteTimeout(preferences.getInt(SERVICE_URL_WRITE_TIMEOUT_SEC, WRITE_TIMEOUT_SEC));
        setReadTimeout(preferences.getInt(SERVICE_URL_READ_TIMEOUT_SEC, READ_TIMEOUT_SEC));
    }

    @Override
    public void save() {
        SharedPreferences preferences = mContext.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();

        editor.putBoolean(SERVICE_URL_SETTINGS_IS_PRODUCTION, isProduction());
        editor.putBoolean(SERVICE_URL_SETTINGS_IS_DEBUG, isDebug());
        editor.putBoolean(SERVICE_URL_SETTINGS_IS_OTHER, isOther());
        editor.putString(SERVICE_URL_SETTINGS_URL_OTHER, getOtherUrl());
        editor.putInt(SERVICE_URL_SETTINGS_CONNECT_TIMEOUT_SEC, getConnectTimeout());
        editor.putInt(SERVICE_URL_WRITE_TIMEOUT_SEC, getWriteTimeout());
        editor.putInt(SERVICE_URL_READ_TIMEOUT_SEC, getReadTimeout());
        // apply writes the editor's values to memory at once and persists them in the background,
        // so save returns without waiting for disk.
        editor.apply();
    }
}
