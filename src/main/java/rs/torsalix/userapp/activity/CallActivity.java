/*
 * Drives a three-tab form for sending a package: a sender contact tab, a recipient contact tab and
 * a services tab. Each tab gets a view model built from one shared CallViewModel. Setup loads the
 * default sender and, when the launching intent carries an "Id", a recipient contact from the
 * local store. On the two contact tabs, the toolbar menu clears the tab, fills an address from GPS
 * or imports a phone book entry, asking for permissions first. When onDialogResult runs, each
 * created tab writes into the shared model and reports errors; a valid form is sent through
 * AddCallTask, and the web API reply closes the activity.
 */
package rs.torsalix.userapp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import asyncTasks.AddCallTask;
import asyncTasks.GpsLocationTask;

import com.google.android.material.tabs.TabLayout;

import dal.DalCallContact;
import dal.DalUserAccount;

import entities.CallContactEntity;
import entities.FoundAddressEntity;
import entities.UserAccountEntity;

import enums.TaskCodes;

import helper.DialogBoxHelper;
import helper.LanguageHelper;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rs.torsalix.corelibrary.base.IAsyncTaskWithResult;
import rs.torsalix.corelibrary.controls.DexViewPager;
import rs.torsalix.corelibrary.enums.DialogBoxButtons;
import rs.torsalix.corelibrary.enums.DialogBoxSeverity;
import rs.torsalix.corelibrary.enums.ResultCode;
import rs.torsalix.corelibrary.utils.IDialogResult;
import rs.torsalix.corelibrary.utils.PermissionHelper;
import rs.torsalix.userapp.R;
import rs.torsalix.userapp.base.BaseActivity;
import rs.torsalix.userapp.fragment.CallContactFragment;
import rs.torsalix.userapp.fragment.CallServicesFragment;
import rs.torsalix.userapp.fragment.SendPackageDialogFragment;

import viewModel.CallContactViewModel;
import viewModel.CallServiceDataViewModel;
import viewModel.CallViewModel;

import webApi.IWebApiResult;

/**
 * Serves as the callback target for background tasks, the contact fragments, dialog results and
 * the web API reply, so their results all come back to the shared mCallViewModel held here.
 */
public class CallActivity extends BaseActivity implements IAsyncTaskWithResult, CallContactFragment.ICallContactFragment, IDialogResult, IWebApiResult {
    /**
     * Single model of the whole request; the adapter builds each tab's view model from it, and the
     * tabs write back into it with saveToCall.
     */
    private CallViewModel mCallViewModel;
    private TabLayout mTabLayout;
    /**
     * Holds the fragments by tab position; getFragment and getFragments are how the activity
     * reaches a tab's fragment.
     */
    private TabPagerAdapter mTabPagerAdapter;
    /**
     * Created in initObjects and read in initDataFromDB, so initDataFromDB must run after
     * initObjects.
     */
    private DalCallContact dbDalCallContact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPermissions() {
        //nothing to do here;
    }

    @Override
    public void initViews() {
        // The findViewById calls below look up views in this layout. mCallViewModel is first
        // created here, so initDataFromDB and initListeners depend on initViews having run.
        setContentView(R.layout.activity_tab_base);
        LanguageHelper.loadLocalization(this);
        mCallViewModel = new CallViewModel(this);
        mTabPagerAdapter = new TabPagerAdapter(this, mCallViewModel, getSupportFragmentManager());
        DexViewPager viewPager = findViewById(R.id.act_tab_base_view_pager);
        viewPager.setAdapter(mTabPagerAdapter);
        mTabLayout = findViewById(R.id.act_tab_base_tab_layout);
        // setupWithViewPager creates one tab per adapter page and names it from getPageTitle, so
        // tab positions throughout this class equal adapter positions 0 to 2.
        mTabLayout.setupWithViewPager(viewPager);
        mToolbar = findViewById(R.id.act_tab_base_toolbar);
        // mToolbar comes from BaseActivity; it must become the support action bar before
        // initObjects reads getSupportActionBar, whose result is null-checked there.
        setSupportActionBar(mToolbar);
    }

    @Override
    public void initObjects() {
        dbDalCallContact = new DalCallContact(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(false);
            // The up arrow enabled here arrives as android.R.id.home in onOptionsItemSelected,
            // which finishes the activity.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setTitle(R.string.txt_send_package);
        }
    }

    @Override
    public void initListeners() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Rebuilds the options menu so that onCreateOptionsMenu can show or hide the
                // contact actions for the newly selected tab.
                invalidateOptionsMenu();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //nothing to do here
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //nothing to do here;
            }
        });
    }

    @Override
    public void initDataFromDB() {
        try {
            // The default contact of kind SENDER is handed to loadDefaultSenderAndPickUp on the
            // shared model.
            CallContactEntity senderContact = dbDalCallContact.getDefaultEntity("SENDER");
            mCallViewModel.loadDefaultSenderAndPickUp(senderContact);
            // A missing "Id" extra gives 0; when getById returns null, the recipient stays as the
            // model already had it.
            int contactId = getIntent().getIntExtra("Id", 0);
            CallContactEntity recipientContact = dbDalCallContact.getById(contactId, null);
            if (recipientContact != null) {
                mCallViewModel.loadRecipient(recipientContact);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any load failure shows its message and finishes the activity once the dialog
            // returns.
            DialogBoxHelper.showDialog(this, "", ex.getMessage(), DialogBoxSeverity.ERROR, DialogBoxButtons.OK, (context, dialogResult) -> finish());
        } finally {
            // Runs after success and failure alike, so the model's error state reflects whatever
            // was loaded.
            mCallViewModel.validateRules("");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Positions 0 and 1 are the contact tabs, and the services tab at position 2 gets an empty
        // menu. Because of this, the menu actions can cast the selected fragment to
        // CallContactFragment.
        if (mTabLayout.getSelectedTabPosition() < 2) {
            MenuInflater mMenuInflater = getMenuInflater();
            mMenuInflater.inflate(R.menu.menu_call_contact_activity, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.menu_call_contact_clear_all) {
            clearAll();
        } else if (id == R.id.menu_call_contact_find_location) {
            getLocationTask();
        } else if (id == R.id.menu_call_contact_import_phonebook) {
            loadPhoneBook();
        }
        // super is called for every item, including ones handled above, and its return value is
        // passed back.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 100: fine location request, 103: read contacts request
        switch (requestCode) {
            // On a grant, the action that asked for the permission runs again, so the user need
            // not tap the menu item twice. A denial or an empty result does nothing.
            case PermissionHelper.ACCESS_FINE_LOCATION: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getLocationTask();
                }
                break;
            }
            case PermissionHelper.READ_CONTACTS: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadPhoneBook();
                }
                break;
            }
        }
    }

    @Override
    public void onAsyncTaskFinish(int taskId, int errCode, String errMessage, Intent data) {
        // Any non-zero errCode ends handling after the error dialog, whatever the taskId.
        if (errCode != 0) {
            DialogBoxHelper.showDialog(this, "", errMessage, DialogBoxSeverity.ERROR, DialogBoxButtons.OK, null);
            return;
        }
        // task 4 delivers the address found from the GPS location
        if (taskId == TaskCodes.GPS_LOCATION_TASK && data != null) {
            Serializable serial = data.getSerializableExtra("FoundAddressEntity");
            if (serial != null) {
                FoundAddressEntity entity = (FoundAddressEntity) serial;
                // The address is written to the tab that is selected at the moment the result
                // arrives.
                CallContactFragment callContactFragment = (CallContactFragment) getSelectedFragment();
                callContactFragment.setAddress(entity);
            }
        }
    }

    @Override
    public void onSaveButtonClick(CallContactViewModel callContactViewModel) {
        //nothing to do here;
    }

    /*
     * WEBAPI
     * */

    @Override
    public void onWebApiTaskFinish(int taskId, Intent result) {
        // A missing "Result" extra counts as failure, and the "ResponseMessage" extra is shown.
        if (!result.getBooleanExtra("Result", false)) {
            DialogBoxHelper.showDialog(this, "", result.getStringExtra("ResponseMessage"), DialogBoxSeverity.ERROR, DialogBoxButtons.OK, null);
        } else {
            // RESULT_OK is set before any dialog appears, so the caller sees success even if the
            // activity ends without an answer.
            setResult(Activity.RESULT_OK);
            if (result.getBooleanExtra("NeedForRateCheck", false)) {
                String msg = String.format("%s %s", getString(R.string.msg_call_sent_successfully), getString(R.string.msg_rate_app_message));
                DialogBoxHelper.showDialog(this, getString(R.string.txt_rate_us), msg, DialogBoxSeverity.INFO, DialogBoxButtons.YES_NO, (ctx, dialogResult) -> {
                    if (dialogResult == ResultCode.RESULT_YES) {
                        try (DalUserAccount dbDalUserAccount = new DalUserAccount(ctx)) {
                            Uri uri = Uri.parse("market://details?id=" + ctx.getPackageName());
                            Intent playStoreIntent = new Intent(Intent.ACTION_VIEW, uri);
                            PackageManager pm = ctx.getPackageManager();
                            List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(playStoreIntent, 0);
                            // The store link opens only when some installed activity handles the
                            // market URI, and the account status update and save happen only in
                            // that case. finish runs either way unless an exception skips it.
                            // try-with-resources closes the account store in all cases.
                            if (resolveInfoList.size() > 0) {
                                UserAccountEntity account = dbDalUserAccount.getDefaultUser();
                                account.setStatus(6);
                                dbDalUserAccount.updateData(account, null);
                                ctx.startActivity(playStoreIntent);
                            }
                            finish();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        // Any answer other than yes just closes the activity.
                        finish();
                    }
                });
            } else {
                String msg = getString(R.string.msg_call_sent_successfully);
                DialogBoxHelper.showDialog(this, "", msg, DialogBoxSeverity.INFO, DialogBoxButtons.OK, (ctx, dialogResult) -> finish());
            }
        }
    }

    /*
     * DIALOG BOX
     * */

    @Override
    public void onDialogResult(Context context, int dialogResult) {
        // The dialogResult value is not read; any call starts validation and submission.
        try {
            StringBuilder sb = new StringBuilder();
            // index follows tab position. Null slots for tabs never created still advance it, so
            // errors get the right label; with slots [null, recipient, services], a recipient
            // error is labelled at index 1.
            int index = 0;
            for (Fragment fragment : mTabPagerAdapter.getFragments()) {
                if (fragment == null) {
                    index++;
                    continue;
                }
                // Every non-null fragment is cast to ICallActivity, so each fragment the adapter
                // stores needs to implement it.
                ICallActivity callActivity = (ICallActivity) fragment;
                // Saving before reading errors means the model holds every created tab's latest
                // input before validateRules runs below.
                callActivity.saveToCall(mCallViewModel);
                String error = callActivity.getErrors();
                if (!error.isEmpty()) {
                    if (index == 0) {
                        sb.append(String.format("%s:\n%s", getString(R.string.txt_sender), error));
                    } else if (index == 1) {
                        sb.append(String.format("%s:\n%s", getString(R.string.txt_recipient), error));
                    } else if (index == 2) {
                        sb.append(String.format("%s:\n%s", getString(R.string.txt_spec_services), error));
                    }
                }
                index++;
            }
            // Per-tab errors are reported together and stop processing before the model-wide rules
            // are checked.
            if (sb.length() > 0) {
                DialogBoxHelper.showDialog(this, "", sb.toString(), DialogBoxSeverity.ERROR, DialogBoxButtons.OK, null);
                return;
            }
            mCallViewModel.validateRules("");
            String error = mCallViewModel.getErrors();
            if (!error.isEmpty()) {
                DialogBoxHelper.showDialog(this, "", error, DialogBoxSeverity.ERROR, DialogBoxButtons.OK, null);
                return;
            }
            SendPackageDialogFragment sendPackageDialog = new SendPackageDialogFragment((context2, selectedButton) -> {
                try (DalUserAccount dbDalUserAccount = new DalUserAccount(this)) {
                    // Button value 3 sets self delivery to 1; any other button sets it to 0.
                    mCallViewModel.setSelfDelivery(selectedButton == 3 ? 1 : 0);
                    UserAccountEntity account = dbDalUserAccount.getDefaultUser();
                    // AddCallTask holds the context weakly and is given this activity as its
                    // callback target.
                    WeakReference<Context> weakRef = new WeakReference<>(this);
                    new AddCallTask(weakRef, this, mCallViewModel, account).execute();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    DialogBoxHelper.showDialog(this, "", ex.getMessage(), DialogBoxSeverity.ERROR, DialogBoxButtons.OK, null);
                }
            });
            // Nothing is sent until the user picks a button in this dialog.
            sendPackageDialog.show(getSupportFragmentManager(), SendPackageDialogFragment.TAG);
        } catch (Exception ex) {
            ex.printStackTrace();
            DialogBoxHelper.showDialog(this, "", ex.getMessage(), DialogBoxSeverity.ERROR, DialogBoxButtons.OK, null);
        }
    }

    /*
     * METHODS
     * */

    private Fragment getSelectedFragment() {
        // The tab position doubles as the index into the adapter's list; getFragment returns null
        // for a position that has not been recorded.
        int tabId = mTabLayout.getSelectedTabPosition();
        return mTabPagerAdapter.getFragment(tabId);
    }

    private void clearAll() {
        int fragmentId = mTabLayout.getSelectedTabPosition();
        CallContactFragment selectedFragment = (CallContactFragment) mTabPagerAdapter.getFragment(fragmentId);
        // After the fragment clears its fields, saveToCall copies the emptied values into the
        // shared model, so a later send does not reuse the old contact.
        selectedFragment.clearAll(this);
        selectedFragment.saveToCall(mCallViewModel);
    }

    private void getLocationTask() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked before the lookup starts.
        boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!isGpsEnabled) {
            // Sends the user to the location settings. Nothing restarts the lookup on return, so
            // the menu item must be tapped again.
            DialogBoxHelper.showDialog(this, "", getString(R.string.msg_gps_turn_on),
                    DialogBoxSeverity.WARNING, DialogBoxButtons.YES_NO, (ctx, dialogResult) -> {
                        if (dialogResult == ResultCode.RESULT_YES) {
                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        }
                    });
        } else if (mPermissionHelper.ACCESS_FINE_LOCATION_GRANTED()) {
            WeakReference<Context> weakRef = new WeakReference<>(this);
            new GpsLocationTask(weakRef, this).execute();
        } else {
            // The answer arrives in onRequestPermissionsResult, which calls this method again on a
            // grant.
            mPermissionHelper.Request_ACCESS_FINE_LOCATION(this);
        }
    }

    private void loadPhoneBook() {
        // Without the permission, a request is made, and onRequestPermissionsResult re-enters
        // loadPhoneBook on a grant.
        if (mPermissionHelper.ACCESS_READ_CONTACTS_GRANTED()) {
            Intent intent = new Intent(this, PhoneBookActivity.class);
            phoneBookActivityLauncher.launch(intent);
        } else {
            mPermissionHelper.Request_READ_CONTACTS(this);
        }
    }

    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult before
     * the activity is started; registering later, from a menu tap, would throw.
     */
    private final ActivityResultLauncher<Intent> phoneBookActivityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            (ActivityResultCallback<ActivityResult>) result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    Serializable serializable = result.getData().getSerializableExtra("CallContactViewModel");
                    if (serializable != null) {
                        CallContactViewModel viewModel = (CallContactViewModel) serializable;
                        // The imported contact replaces the selected tab's view model; a cancelled
                        // pick or a missing extra leaves the tab unchanged.
                        CallContactFragment fragment = (CallContactFragment) getSelectedFragment();
                        fragment.setViewModelFromPhoneBook(viewModel);
                    }
                }
            }
    );

    /*
     * ADAPTER
     * */

    public static class TabPagerAdapter extends FragmentPagerAdapter {
        /**
         * Shared with the activity; each getItem call builds a fresh per-tab view model from it,
         * so a tab reflects the model as it was when the tab was created.
         */
        private final CallViewModel callViewModel;
        private final Context context;
        /**
         * Indexed by tab position; a slot can hold null until instantiateItem records that
         * position.
         */
        private final List<Fragment> mFragments;
        private final static int[] TAB_TITLES = new int[]{R.string.txt_sender, R.string.txt_recipient, R.string.txt_spec_services};

        public TabPagerAdapter(Context context, CallViewModel callViewModel, FragmentManager supportFragmentManager) {
            // With this behavior, only the visible fragment is resumed and the neighbouring
            // fragments stay started.
            super(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.context = context;
            this.callViewModel = callViewModel;
            mFragments = new ArrayList<>();
        }

        /**
         * Returns null for any tab whose fragment has not been created or restored yet.
         */
        public Fragment getFragment(int id) {
            // A position past the list's end, such as a tab never shown yet, returns null instead
            // of throwing.
            if (id > mFragments.size() - 1) {
                return null;
            }
            return mFragments.get(id);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            if (position == 0) {
                CallContactViewModel contactViewModel = new CallContactViewModel(context);
                // The first tab is built from the model's PICKUP data, while its title is the
                // sender string.
                contactViewModel.loadFromCall(callViewModel, "PICKUP");
                fragment = CallContactFragment.newInstance(contactViewModel, 1);
                mFragments.add(position, fragment);
            } else if (position == 1) {
                CallContactViewModel contactViewModel = new CallContactViewModel(context);
                contactViewModel.loadFromCall(callViewModel, "RECIPIENT");
                fragment = CallContactFragment.newInstance(contactViewModel, 1);
                mFragments.add(position, fragment);
            } else {
                CallServiceDataViewModel dataViewModel = new CallServiceDataViewModel(context);
                dataViewModel.loadFromCall(callViewModel);
                fragment = CallServicesFragment.newInstance(dataViewModel);
                mFragments.add(position, fragment);
            }
            return fragment;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Fragments restored by the FragmentManager do not pass through getItem, and getItem
            // inserts at its index, so each fragment is recorded here once, at its tab index.
            mFragments.remove(fragment);
            // Pads with nulls so that set can address the position. For example, a restore that
            // delivers position 2 first to an empty list leaves [null, null, f2].
            while (mFragments.size() <= position) {
                mFragments.add(null);
            }
            mFragments.set(position, fragment);
            return fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // TAB_TITLES holds one entry per page, so positions 0, 1 and 2 map to the sender,
            // recipient and services titles.
            return context.getResources().getString(TAB_TITLES[position]);
        }

        @Override
        public int getCount() {
            // Must stay equal to the length of TAB_TITLES and to the positions handled in getItem.
            return 3;
        }

        public List<Fragment> getFragments() {
            // Returns the live list, nulls included, which onDialogResult walks in position order.
            return mFragments;
        }

    }

}
