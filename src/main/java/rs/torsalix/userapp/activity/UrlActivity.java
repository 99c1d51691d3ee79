/*
 * Lets the user edit the web service address through a data-bound ServiceUrlViewModel and save it,
 * and also copies the local SQLite database file to external storage on request. initDataFromDB
 * loads the view model and binds it. The Save listener relies on that, and stores nothing unless
 * the view model's getErrors returns an empty string. After a successful save,
 * RetrofitService.reset is called and the screen closes with a confirmation toast.
 */
package rs.torsalix.userapp.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import helper.DialogBoxHelper;
import helper.LanguageHelper;

import rs.torsalix.corelibrary.dal.DataBaseCreator;
import rs.torsalix.corelibrary.enums.DialogBoxButtons;
import rs.torsalix.corelibrary.enums.DialogBoxSeverity;
import rs.torsalix.corelibrary.utils.PermissionHelper;
import rs.torsalix.userapp.R;
import rs.torsalix.userapp.base.BaseActivity;
import rs.torsalix.userapp.databinding.ActivityUrlBinding;

import viewModel.ServiceUrlViewModel;

import webApi.RetrofitService;

public class UrlActivity extends BaseActivity
{
    private ActivityUrlBinding mBinding;
    private ServiceUrlViewModel serviceUrlViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews()
    {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_url);
        LanguageHelper.loadLocalization(this);

        mToolbar = findViewById(R.id.act_url_toolbar);
        setSupportActionBar(mToolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayShowCustomEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setTitle(getString(R.string.txt_service_url_settings));
        }

        // The two radio buttons take their labels from fixed strings set here rather than from the
        // layout.
        mBinding.actUrlRadioButtonProduction.setText("https://service.example:20006/Android/");
        mBinding.actUrlRadioButtonDebug.setText("http://testserver.example:20005/Android/");
    }

    @Override
    public void initObjects()
    {
    }

    @Override
    public void initDataFromDB()
    {
        try
        {
            // The view model comes from ServiceUrlViewModel.getInstance and is validated once with
            // an empty argument before binding; invalidateAll then pushes its values to every
            // bound view. A failure here is only reported in a dialog.
            serviceUrlViewModel = ServiceUrlViewModel.getInstance(this);
            serviceUrlViewModel.validateRules("");
            mBinding.setSettings(serviceUrlViewModel);
            mBinding.invalidateAll();
        }
        catch (Exception ex)
        {
            DialogBoxHelper.showDialog(this, "", ex.getMessage(), DialogBoxSeverity.ERROR, DialogBoxButtons.OK, null);
        }
    }

    @Override
    public void initPermissions()
    {
    }

    @Override
    public void initListeners()
    {
        mBinding.actUrlButtonSave.setOnSafeClickListener(v -> {
            String errors = serviceUrlViewModel.getErrors();
            // Non-empty errors block saving and are shown in one dialog, and the screen stays open
            // for correction.
            if (errors.isEmpty())
            {
                serviceUrlViewModel.save();
                // The settings are stored before RetrofitService is reset, and the activity only
                // finishes after both steps.
                RetrofitService.reset();
                DialogBoxHelper.showToastLong(this, getString(R.string.msg_settings_saved_ok));
                finish();
            }
            else
            {
                DialogBoxHelper.showDialog(this, "", errors, DialogBoxSeverity.ERROR, DialogBoxButtons.OK, null);
            }
        });

        mBinding.actUrlButtonCopy.setOnSafeClickListener(v -> {
            try
            {
                PermissionHelper permissionHelper = new PermissionHelper(this);
                // Without storage access the copy is skipped and only a permission request is
                // made, so the user has to tap Copy again after granting it.
                if (permissionHelper.ACCESS_STORAGE_GRANTED())
                {
                    // The target is TorsaLix.sqlite at the root of external storage; any exception
                    // from the copy ends in the error dialog below.
                    String copyToLocation = Environment.getExternalStorageDirectory().getPath() + "/TorsaLix.sqlite";
                    DataBaseCreator.getInstance(this).copyDataBaseFileTo(copyToLocation);
                    DialogBoxHelper.showToastLong(this, String.format("Baza: %s je uspešno kopirana na lokaciju: %s", "TorsaLix.sqlite", copyToLocation));
                }
                else
                {
                    permissionHelper.Request_STORAGE(this);
                }
            }
            catch (Exception ex)
            {
                DialogBoxHelper.showDialog(this, "", ex.getMessage(), DialogBoxSeverity.ERROR, DialogBoxButtons.OK, null);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The up arrow closes the screen, and the item still reaches the base implementation.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
}
