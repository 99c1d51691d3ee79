/*
 * Moves a shipment, identified by the "Code" extra, to a package dispenser in three steps. A map
 * fragment reports the chosen location through onLocationSelected, which stores it and swaps in a
 * package-size fragment on the back stack. onPackageSizeSelected then sends a DispenserRequest
 * built from the default user's ID, the code and the location ID, and the web API reports back
 * through onWebApiTaskFinish. A successful call finishes with RESULT_OK after the user confirms,
 * and a cancel finishes with RESULT_CANCELED.
 */
package rs.torsalix.userapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import dal.DalUserAccount;

import entities.LocationEntity;
import entities.UserAccountEntity;

import helper.DialogBoxHelper;
import helper.LanguageHelper;

import rs.torsalix.corelibrary.enums.DialogBoxButtons;
import rs.torsalix.corelibrary.enums.DialogBoxSeverity;
import rs.torsalix.userapp.R;
import rs.torsalix.userapp.base.BaseActivity;
import rs.torsalix.userapp.fragment.BrowseDispenserMapFragment;
import rs.torsalix.userapp.fragment.BrowseDispenserPackageSizeFragment;

import webApiModels.DispenserRequest;

import webApi.IWebApiResult;
import webApi.WepApiCalls;

public class BrowseDispenserActivity extends BaseActivity implements BrowseDispenserMapFragment.ILocationCallBack, BrowseDispenserPackageSizeFragment.IPackageSizeCallBack, IWebApiResult {

    /**
     * Filled from the launching intent in initObjects; initDataFromDB closes the screen when it is
     * empty.
     */
    private String mCode = "";
    /**
     * Set by the map step, and saved and restored across recreation under the "LocationEntity"
     * key.
     */
    private LocationEntity mLocationEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity may show the size step, which needs the location chosen before.
        if (savedInstanceState != null)
            mLocationEntity = (LocationEntity) savedInstanceState.getSerializable("LocationEntity");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreate.
        outState.putSerializable("LocationEntity", mLocationEntity);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_browse_dispenser);
        LanguageHelper.loadLocalization(this);

        mToolbar = findViewById(R.id.act_browse_dispenser_toolbar);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setTitle(getString(R.string.txt_browse_dispenser));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishes without setting a result, so the caller gets RESULT_CANCELED, Android's
        // default.
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initPermissions() {
    }

    @Override
    public void initObjects() {
        mCode = getIntent().getStringExtra("Code");
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initDataFromDB() {
        try {

            // The exception carries the shipment-code text, which the catch block shows as a toast
            // before closing the activity.
            if (mCode.isEmpty()) {
                throw new IllegalStateException(getString(R.string.txt_shipment_code));
            }

            BrowseDispenserMapFragment browseDispenserMapFragment = BrowseDispenserMapFragment.newInstance(2);
            FragmentManager fragmentManager = getSupportFragmentManager();
            // A recreated activity keeps the fragment the FragmentManager restored.
            if (fragmentManager.findFragmentById(R.id.act_browse_dispenser_fragment_container) != null)
                return;
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Added without a back stack entry, so back from the map step closes the activity.
            fragmentTransaction.add(R.id.act_browse_dispenser_fragment_container, browseDispenserMapFragment);
            fragmentTransaction.commit();

        } catch (Exception e) {
            DialogBoxHelper.showToastLong(this, e.getMessage());
            finish();
        }
    }

    @Override
    public void onLocationSelected(LocationEntity entity) {
        try {
            // Stored before the size step appears, because the request in onPackageSizeSelected
            // reads its ID.
            mLocationEntity = entity;
            BrowseDispenserPackageSizeFragment browseDispenserPackageSizeFragment = BrowseDispenserPackageSizeFragment.newInstance();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.act_browse_dispenser_fragment_container, browseDispenserPackageSizeFragment);
            // The back stack entry lets back return from the size step to the map.
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        } catch (Exception e) {
            DialogBoxHelper.showToastLong(this, e.getMessage());
            finish();
        }

    }

    @Override
    public void onPackageSizeSelected(int size) {
        try {
            DalUserAccount dalUserAccount = new DalUserAccount(this);
            UserAccountEntity userDefaultEntity = dalUserAccount.getDefaultUser();

            // Relies on onLocationSelected having set mLocationEntity, or onCreate having restored
            // it, before the size fragment could be shown.
            DispenserRequest request = new DispenserRequest(userDefaultEntity.getUserID(), mCode, mLocationEntity.getId());
            // This activity is both the context and the result callback, so the outcome arrives in
            // onWebApiTaskFinish.
            WepApiCalls wepApiCalls = new WepApiCalls(this, this);
            wepApiCalls.webApiChangeAddressOnPackageDispenser(request);
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike the earlier steps, a failure here shows a dialog and leaves the activity
            // open, so the user can choose again.
            DialogBoxHelper.showDialog(this, "", e.getMessage(), DialogBoxSeverity.ERROR, DialogBoxButtons.OK, null);
        }
    }

    @Override
    public void onCancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onWebApiTaskFinish(int taskId, Intent intentData) {
        // If the "Result" extra is missing it reads as false, and the task is treated as failed.
        boolean taskResult = intentData.getBooleanExtra("Result", false);

        if (!taskResult) {
            String errorMessage = intentData.getStringExtra("ResponseMessage");
            // The activity stays open after an error, with the size step still showing.
            DialogBoxHelper.showDialog(this, "", errorMessage, DialogBoxSeverity.ERROR, DialogBoxButtons.OK, null);
            return;
        }

        String infoMessage = getString(R.string.msg_shipment_change_on_dispenser_successfully);
        DialogBoxHelper.showDialog(this, "", infoMessage, DialogBoxSeverity.INFO, DialogBoxButtons.OK, (dialog, which) -> { setResult(RESULT_OK); finish(); });
    }
}
