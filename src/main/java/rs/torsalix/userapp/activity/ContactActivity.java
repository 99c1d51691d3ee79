/*
 * Screen for creating or editing a stored call contact, chosen by the integer "Mode" extra: 2
 * creates a recipient, 3 edits the row whose "Id" is passed, and 4 edits the default sender.
 * initDataFromDB builds a CallContactViewModel from the database and hands it to a
 * CallContactFragment, which reports back through onSaveButtonClick. The menu also feeds the
 * fragment: it can clear the fields, fill the address from a GPS lookup delivered to
 * onAsyncTaskFinish, or import a contact returned by PhoneBookActivity. Saving writes through
 * DalCallContact; in mode 4 it also sends the data to the web API and closes only when
 * onWebApiTaskFinish reports success.
 */
package rs.torsalix.userapp.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import asyncTasks.GpsLocationTask;

import converters.DateConverter;

import dal.DalCallContact;
import dal.DalUserAccount;

import entities.CallContactEntity;
import entities.FoundAddressEntity;

import enums.TaskCodes;

import helper.DialogBoxHelper;
import helper.LanguageHelper;

import java.io.Serializable;
import java.lang.ref.WeakReference;

import rs.torsalix.corelibrary.base.IAsyncTaskWithResult;
import rs.torsalix.corelibrary.enums.DialogBoxButtons;
import rs.torsalix.corelibrary.enums.DialogBoxSeverity;
import rs.torsalix.corelibrary.enums.ResultCode;
import rs.torsalix.corelibrary.utils.PermissionHelper;
import rs.torsalix.userapp.R;
import rs.torsalix.userapp.base.BaseActivity;
import rs.torsalix.userapp.fragment.CallContactFragment;

import viewModel.CallContactViewModel;

import webApiModels.UpdateUserDataRequest;

import webApi.IWebApiResult;
import webApi.WepApiCalls;

public class ContactActivity extends BaseActivity
        implements CallContactFragment.ICallContactFragment, IWebApiResult, IAsyncTaskWithResult {

    private DalCallContact dbDalCallContact;
    /**
     * Fragment that owns the form; it is set in initDataFromDB and used by the menu, GPS and
     * phone-book handlers, so those handlers assume it already exists.
     */
    private CallContactFragment mFragment;
    /**
     * Mode from the launching intent, 3 when absent; it decides both the toolbar title and which
     * write onSaveButtonClick performs.
     */
    private int mMode;
    /**
     * Row id to update; for mode 4 it is replaced by the default sender's id, and for mode 2 it is
     * not used when saving.
     */
    private int mEntityId;
    /**
     * Registered as a field initializer because AndroidX requires launchers to be registered
     * before the activity is started.
     */
    private final ActivityResultLauncher<Intent> phoneBookActivityLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(), result -> {
                        // A cancelled pick, or a result without data, is ignored and leaves the
                        // form unchanged.
                        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                            Serializable serializable = result.getData().getSerializableExtra("CallContactViewModel");
                            if (serializable != null) {
                                CallContactViewModel callContactViewModel = (CallContactViewModel) serializable;
                                mFragment.setViewModelFromPhoneBook(callContactViewModel);
                            }
                        }
                    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_contact);
        LanguageHelper.loadLocalization(this);

        mToolbar = findViewById(R.id.act_contact_toolbar);
        setSupportActionBar(mToolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayUseLogoEnabled(false);
        }
    }

    @Override
    public void initObjects() {
        dbDalCallContact = new DalCallContact(this);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initPermissions() {
    }

    @Override
    public void initDataFromDB() {
        try {
            CallContactViewModel callContactViewModel = new CallContactViewModel(this);
            ActionBar actionBar = getSupportActionBar();

            Intent intent = getIntent();
            // A missing "Mode" falls back to 3, so the activity then loads the row whose id is
            // given, or id 0 when "Id" is also absent.
            mMode = intent.getIntExtra("Mode", 3);
            mEntityId = intent.getIntExtra("Id", 0);

            if (mMode == 3) { // details
                actionBar.setTitle(getString(R.string.txt_edit));
                CallContactEntity callContactEntity = dbDalCallContact.getById(mEntityId, null);
                callContactViewModel.loadFromEntity(callContactEntity);

            } else if (mMode == 2) { // new contact
                // New entries created here get the RECIPIENT type.
                callContactViewModel.setType("RECIPIENT");
                actionBar.setTitle(getString(R.string.txt_new));

            } else if (mMode == 4) { // edit default sender
                actionBar.setTitle(getString(R.string.txt_my_account));
                // mEntityId is taken from the stored default sender, so the save updates that row
                // whatever id the intent carried.
                CallContactEntity callContactEntity = dbDalCallContact.getDefaultEntity("SENDER");
                mEntityId = callContactEntity.getId();
                callContactViewModel.loadFromEntity(callContactEntity);
            }

            mFragment = (CallContactFragment) CallContactFragment.newInstance(callContactViewModel, mMode);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Using replace rather than add leaves a single form in the container.
            fragmentTransaction.replace(R.id.act_contact_fragment, mFragment);
            fragmentTransaction.commit();

        } catch (Exception ex) {
            // Any failure while loading shows its message and closes the screen once the user
            // presses OK.
            DialogBoxHelper.showDialog(this, "", ex.getMessage(),
                    DialogBoxSeverity.ERROR, DialogBoxButtons.OK, (bContext, bW) -> {
                        finish();
                    });
        }
    }

    /**
     * menu
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // Up navigation closes the screen without saving; every branch still falls through to
            // the superclass call for its return value.
            finish();
        } else if (itemId == R.id.menu_call_contact_clear_all) {
            clearAll();
        } else if (itemId == R.id.menu_call_contact_find_location) {
            getLocationTask();
        } else if (itemId == R.id.menu_call_contact_import_phonebook) {
            loadPhoneBook();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_call_contact_activity, menu);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // After the user grants the request raised by getLocationTask or loadPhoneBook, the
            // same action is retried; a denial does nothing further.
            case PermissionHelper.ACCESS_FINE_LOCATION: { // fine location
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getLocationTask();
                }
                break;
            }
            case PermissionHelper.READ_CONTACTS: { // phone book contact
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadPhoneBook();
                }
                break;
            }
        }
    }

    /**
     * async tasks callback
     */
    @Override
    public void onAsyncTaskFinish(int caller, int resultCode, String message, Intent data) {
        // Any nonzero code counts as failure, and only the task's message is shown.
        if (resultCode != 0) {
            DialogBoxHelper.showDialog(this, "",
                    message, DialogBoxSeverity.ERROR, DialogBoxButtons.OK, null);
        } else {
            // Only a GPS result that carries a FoundAddressEntity changes the form; other
            // successful callers are ignored.
            if (caller == TaskCodes.GPS_LOCATION_TASK && data != null) { // address found from GPS location
                FoundAddressEntity foundAddressEntity = (FoundAddressEntity) data.getSerializableExtra("FoundAddressEntity");
                if (foundAddressEntity != null) {
                    mFragment.setAddress(foundAddressEntity);
                }
            }
        }
    }

    /**
     * event from fragment
     */
    @Override
    public void onSaveButtonClick(CallContactViewModel callContactViewModel) {
        try {
            String errors = callContactViewModel.getErrors();
            // An empty string means the form is valid; anything else is shown and nothing is
            // written.
            if (!errors.isEmpty()) {
                DialogBoxHelper.showDialog(this, "", errors,
                        DialogBoxSeverity.ERROR, DialogBoxButtons.OK, null);
                return;
            }

            if (mMode == 3) { // details
                CallContactEntity entity = new CallContactEntity();
                entity.loadFromViewModel(callContactViewModel);
                // The id ties the update to the loaded row, and the insert time is reset to the
                // current local time on every edit.
                entity.setId(mEntityId);
                entity.setInsertTime(DateConverter.getLocalDateTime());
                dbDalCallContact.updateData(entity, null);
                DialogBoxHelper.showToastLong(this, getString(R.string.msg_data_saved_ok));
                setResult(RESULT_OK);
                finish();

            } else if (mMode == 2) { // new
                CallContactEntity entity = new CallContactEntity();
                entity.loadFromViewModel(callContactViewModel);
                // No id is set here; insertData receives the entity exactly as loaded from the
                // form.
                dbDalCallContact.insertData(entity, null);
                DialogBoxHelper.showToastLong(this, getString(R.string.msg_data_saved_ok));
                setResult(RESULT_OK);
                finish();

            } else if (mMode == 4) { // edit default sender
                CallContactEntity entity = new CallContactEntity();
                entity.loadFromViewModel(callContactViewModel);
                entity.setId(mEntityId);
                entity.setInsertTime(DateConverter.getLocalDateTime());
                // The local row is updated first; the screen stays open and no activity result is
                // set, because closing is left to onWebApiTaskFinish.
                dbDalCallContact.updateData(entity, null);

                String userID = new DalUserAccount(this).getDefaultUser().getUserID();
                UpdateUserDataRequest updateUserDataRequest = new UpdateUserDataRequest(userID, entity);
                // The activity is passed for both constructor arguments and implements
                // IWebApiResult, whose onWebApiTaskFinish handles the reply.
                WepApiCalls wepApiCalls = new WepApiCalls(this, this);
                wepApiCalls.webApiUpdateUserData(updateUserDataRequest);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            DialogBoxHelper.showDialog(this, "", ex.getMessage(),
                    DialogBoxSeverity.ERROR, DialogBoxButtons.OK, null);
        }
    }

    /**
     * Web api callback
     */
    @Override
    public void onWebApiTaskFinish(int caller, Intent intent) {
        try {
            // A missing "Result" extra counts as failure, and "ResponseMessage" is shown in an
            // error dialog.
            boolean result = intent.getBooleanExtra("Result", false);
            if (!result){
                String message = intent.getStringExtra("ResponseMessage");
                DialogBoxHelper.showDialog(this, "",message,
                        DialogBoxSeverity.ERROR, DialogBoxButtons.OK, null);
            } else if (caller == TaskCodes.WEB_API_UPDATE_USER_DATA) { // update user data
                DialogBoxHelper.showToastLong(this, getString(R.string.msg_data_saved_ok));
                finish();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            DialogBoxHelper.showDialog(this, "", ex.getMessage(),
                    DialogBoxSeverity.ERROR, DialogBoxButtons.OK, null);
        }
    }

    /**
     * private methods
     */
    private void clearAll() {
        mFragment.clearAll(this);
    }

    /**
     * The checks run in order: the GPS provider must be on, then fine-location permission must be
     * held, before the lookup starts.
     */
    private void getLocationTask() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        boolean gpsIsOn = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!gpsIsOn) {
            DialogBoxHelper.showDialog(this, "", getString(R.string.msg_gps_turn_on),
                    DialogBoxSeverity.WARNING, DialogBoxButtons.YES_NO, (bContext, bWhich) -> {
                        // Answering yes only opens the system location settings; the lookup is not
                        // restarted, so the user must pick the menu item again.
                        if (bWhich == ResultCode.RESULT_YES) { // "yes" answer
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(intent);
                        }
                    });

        } else {
            if (mPermissionHelper.ACCESS_FINE_LOCATION_GRANTED()) {
                // The task gets a weak reference so it does not keep a destroyed activity alive
                // while it runs; its result arrives in onAsyncTaskFinish.
                WeakReference<Context> weakReference = new WeakReference<>(this);
                GpsLocationTask gpsLocationTask = new GpsLocationTask(weakReference, this);
                gpsLocationTask.execute();

            } else {
                // The grant is answered in onRequestPermissionsResult, which calls this method
                // again.
                mPermissionHelper.Request_ACCESS_FINE_LOCATION(this);
            }
        }
    }

    private void loadPhoneBook() {
        // Without READ_CONTACTS the permission is requested instead, and
        // onRequestPermissionsResult reopens the picker if it is granted; a picked contact comes
        // back through phoneBookActivityLauncher.
        if (mPermissionHelper.ACCESS_READ_CONTACTS_GRANTED()) {
            Intent intent = new Intent(this, PhoneBookActivity.class);
            phoneBookActivityLauncher.launch(intent);
        } else {
            mPermissionHelper.Request_READ_CONTACTS(this);
        }
    }

}
