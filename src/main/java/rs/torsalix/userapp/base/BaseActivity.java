/*
 * Gives activities a shared startup: onCreate applies the saved language, locks portrait
 * orientation, loads app settings and a permission helper, hides the soft keyboard, then calls
 * initViews, initObjects, initListeners, initDataFromDB and initPermissions in that order.
 * Subclasses depend on that order, for example to create views and objects before loading data.
 * Any exception during setup shows a long toast with the error text and the activity's class name,
 * then closes the activity.
 */
package rs.torsalix.userapp.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import helper.DialogBoxHelper;
import helper.LanguageHelper;

import rs.torsalix.corelibrary.base.ICoreActivity;
import rs.torsalix.corelibrary.utils.PermissionHelper;
import rs.torsalix.userapp.R;

import viewModel.AppSettingsViewModel;

public abstract class BaseActivity extends AppCompatActivity implements ICoreActivity {
    public Toolbar mToolbar;
    public AppSettingsViewModel mSettings;
    public PermissionHelper mPermissionHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            LanguageHelper.loadLocalization(this);

            // ekran ostaje u uspravnom rezimu
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            // Assigned before the init calls, so subclasses can use mSettings and
            // mPermissionHelper from initViews onward.
            mSettings = AppSettingsViewModel.getInstance(this);
            mPermissionHelper = new PermissionHelper(this);

            //Tastatura na ekranu ostaje skrivena
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            initViews();
            initObjects();
            initListeners();
            initDataFromDB();
            initPermissions();

        } catch (Exception e) {
            e.printStackTrace();
            DialogBoxHelper.showToastLong(this, String.format("%s %s\n%s", getString(R.string.msg_error_activity_init),  this.getClass().getName(), e.getMessage()));
            finish();
        }
    }
}
