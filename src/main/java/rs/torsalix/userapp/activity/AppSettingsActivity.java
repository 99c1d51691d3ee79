/*
 * Lets the user edit and save app settings bound to the layout, shows the app version and system
 * details, and sends the user to system notification settings when notifications are off. The back
 * callback and the home button both load the settings again and finish with RESULT_CANCELED. The
 * save button finishes with RESULT_OK only after getErrors returns an empty string. Tapping the
 * version label ten times within five seconds of the first tap turns on URL changing, and after
 * that each tap opens UrlActivity.
 */
package rs.torsalix.userapp.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.DataBindingUtil;

import helper.DialogBoxHelper;
import helper.LanguageHelper;

import rs.torsalix.corelibrary.enums.DialogBoxButtons;
import rs.torsalix.corelibrary.enums.DialogBoxSeverity;
import rs.torsalix.userapp.R;
import rs.torsalix.userapp.base.BaseActivity;
import rs.torsalix.userapp.databinding.ActivityAppSettingsBinding;

import src.AppSignatureHelper;
import src.SystemInfo;

public class AppSettingsActivity extends BaseActivity {

    ActivityAppSettingsBinding mBinding;
    /**
     * Together with mAppExitRunnable and counter, this times the tap sequence on the version
     * label; the runnable is non-null only while a five-second reset is pending.
     */
    private Handler mAppExitHandler;
    private Runnable mAppExitRunnable = null;
    private int counter = 0;
    private static final int EXIT_TIMEOUT_MILLS = 5 * 1000; //5 seconds
    /**
     * Enabled from the start, so it replaces the default back behaviour: settings are loaded again
     * before finishing, and unsaved edits do not go back to the caller.
     */
    OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            mSettings.load();
            setResult(RESULT_CANCELED);
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    @Override
    public void initViews() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_app_settings);
        LanguageHelper.loadLocalization(this);
        mBinding.setSettings(mSettings);
        //Set App version
        mBinding.actAppSettingsVersionInfo.setText(String.format("%s: %s", mBinding.actAppSettingsVersionInfo.getText().toString(), mSettings.getAppVersion()));
        // The language card shows if either language flag is on, but the English option inside it
        // shows only when isLanguageEnabled is true.
        mBinding.actAppSettingsCardViewLanguage.setVisibility(mSettings.isLanguageEnabled() || mSettings.isSerbianEnabled() ? View.VISIBLE : View.GONE);
        mBinding.actAppSettingsRadiobuttonEnglish.setVisibility(mSettings.isLanguageEnabled() ? View.VISIBLE : View.GONE);

        mToolbar = findViewById(R.id.act_app_settings_toolbar);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setTitle(getString(R.string.txt_settings));
        }
    }

    @Override
    public void initPermissions() {
    }

    @Override
    public void initObjects() {
        // The version-label listener posts to this handler, so initObjects must have run before
        // that label can be tapped.
        mAppExitHandler = new Handler();
    }

    @Override
    public void initListeners() {
        mBinding.actAppSettingsSystemInfo.setOnClickListener(v -> {
            // Joins the app signatures and the system info, with each ';' replaced by a line
            // break, then logs the text and shows it in an info dialog.
            String infoText = "SMS KEY: " + new AppSignatureHelper(this).getAppSignatures().toString() + "\n";
            infoText += SystemInfo.getInstance(this).getSystemInfo().replace(";", "\n");
            Log.d("rs.torsalix.userapp", "INFO: \n" + infoText);
            DialogBoxHelper.showDialog(this, "", infoText, DialogBoxSeverity.INFO, DialogBoxButtons.OK, null);
        });

        mBinding.actAppSettingsVersionInfo.setOnClickListener(v -> {
            // Once URL changing is enabled, taps skip the counter and go straight to UrlActivity.
            if (mSettings.isUrlChangeEnabled()) {
                Intent urlIntent = new Intent(this, UrlActivity.class);
                startActivity(urlIntent);
                return;
            }
            counter++;
            Log.d("rs.torsalix.userapp", "Version pressed: " + counter);
            // The first tap starts a single five-second timer, and later taps only add to the
            // count. If the tenth tap comes before the timer fires, the flag is saved; if the
            // timer fires first, the count goes back to zero.
            if (counter == 10) {
                mSettings.setUrlChangeEnabled(true);
                DialogBoxHelper.showToastShort(this, getString(R.string.txt_service_url_settings));
                mSettings.save();
            } else if (mAppExitRunnable == null) {
                // Clears itself as well as the counter, so the next tap after a timeout starts a
                // fresh window.
                mAppExitRunnable = () -> {
                    counter = 0;
                    mAppExitRunnable = null;
                    Log.d("rs.torsalix.userapp", "Version counter: TIMEOUT!");
                };
                //Start timer
                mAppExitHandler.postDelayed(mAppExitRunnable, EXIT_TIMEOUT_MILLS);
            }
        });

        mBinding.actAppSettingsSwitchNotification.setOnSafeClickListener(v -> {
            // Opens the system details page for this package, where the user can allow
            // notifications; onResume checks the notification state again when the user comes
            // back.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        });
        mBinding.actAppSettingsButtonSave.setOnSafeClickListener(v -> {
            // A non-empty string from getErrors blocks saving and is shown as the error text.
            String errorMessage = mSettings.getErrors();
            if (!errorMessage.isEmpty()) {
                DialogBoxHelper.showDialog(this, "", errorMessage, DialogBoxSeverity.ERROR, DialogBoxButtons.OK, null);
            } else {
                mSettings.save();
                // The result is set and the activity finished only when the user presses OK, so
                // the caller sees RESULT_OK after the message has been acknowledged.
                DialogBoxHelper.showDialog(this, "", getString(R.string.txt_app_reset), DialogBoxSeverity.INFO, DialogBoxButtons.OK, (dialog, which) -> {
                    setResult(RESULT_OK);
                    finish();
                });
            }
        });
    }

    @Override
    public void initDataFromDB() {
        // Runs the settings rules with an empty argument before the screen is used, then puts
        // focus on the language group.
        mSettings.validateRules("");
        mBinding.actAppSettingsRadioGroupLanguage.requestFocus();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is sent through the same callback as back, so both give the same cancel result.
        if (item.getItemId() == android.R.id.home) {
            onBackPressedCallback.handleOnBackPressed();
        }
        // Returns true for every item, marking all menu selections as handled.
        return true;
    }

    @Override
    protected void onResume() {
        // Hidden first and shown again only when notifications are disabled, so each resume
        // reflects the current system state.
        mBinding.actAppSettingsCardViewNotification.setVisibility(View.GONE);
        //Check notification permission
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            mBinding.actAppSettingsCardViewNotification.setVisibility(View.VISIBLE);
        }

        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Removes any pending reset so the runnable does not run after the activity is destroyed.
        if (mAppExitRunnable != null) {
            mAppExitHandler.removeCallbacks(mAppExitRunnable);
            mAppExitRunnable = null;
        }
        super.onDestroy();
    }
}
